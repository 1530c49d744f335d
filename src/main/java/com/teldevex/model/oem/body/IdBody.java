package com.teldevex.model.oem.body;

public class IdBody {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public static final class LogoutBodyBuilder {
        private String id;

        private LogoutBodyBuilder() {
        }

        public static LogoutBodyBuilder aLogoutBody() {
            return new LogoutBodyBuilder();
        }

        public LogoutBodyBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public IdBody build() {
            IdBody logoutBody = new IdBody();
            logoutBody.setId(id);
            return logoutBody;
        }
    }
}
