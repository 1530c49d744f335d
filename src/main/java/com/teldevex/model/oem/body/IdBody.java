/*
 * Request body carrying one id, used by logout, getCompany and getCustomer. The builder copies the
 * id into a fresh IdBody on each build and leaves it null if withId was never called.
 */
package com.teldevex.model.oem.body;

public class IdBody {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public static final class IdBodyBuilder {
        private String id;

        private IdBodyBuilder() {
        }

        public static IdBodyBuilder anIdBody() {
            return new IdBodyBuilder();
        }

        public IdBodyBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public IdBody build() {
            IdBody idBody = new IdBody();
            idBody.setId(id);
            return idBody;
        }
    }
}
