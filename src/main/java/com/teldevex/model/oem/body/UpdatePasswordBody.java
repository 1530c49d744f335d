/*
 * Holds the current password, the new one and its confirmation for a password change, with a
 * builder that copies the three values into a new body when build() is called.
 */
package com.teldevex.model.oem.body;

/**
 * 修改密码
 */
public class UpdatePasswordBody {

    /**
     * password is the current one. newPassword and confirmPassword are separate fields and nothing
     * here compares them, so a mismatch must be caught before sending or by the receiver.
     */
    private String password;
    private String newPassword;
    private String confirmPassword;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public static final class UpdatePasswordBodyBuilder {
        private String password;
        private String newPassword;
        private String confirmPassword;

        /**
         * Private; builders come from anUpdatePasswordBody(), whose name starts with "an" unlike
         * the other bodies' factory methods.
         */
        private UpdatePasswordBodyBuilder() {
        }

        public static UpdatePasswordBodyBuilder anUpdatePasswordBody() {
            return new UpdatePasswordBodyBuilder();
        }

        public UpdatePasswordBodyBuilder withPassword(String password) {
            this.password = password;
            return this;
        }

        public UpdatePasswordBodyBuilder withNewPassword(String newPassword) {
            this.newPassword = newPassword;
            return this;
        }

        public UpdatePasswordBodyBuilder withConfirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
            return this;
        }

        /**
         * Values never set stay null.
         */
        public UpdatePasswordBody build() {
            UpdatePasswordBody updatePasswordBody = new UpdatePasswordBody();
            updatePasswordBody.setPassword(password);
            updatePasswordBody.setNewPassword(newPassword);
            updatePasswordBody.setConfirmPassword(confirmPassword);
            return updatePasswordBody;
        }
    }
}
