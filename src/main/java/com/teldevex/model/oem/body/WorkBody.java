/*
 * Request body with one int service_object, shared by LoginRegisterSource.hotBusi and listTitle.
 * Because the field is a primitive, a builder that never calls withService_object still builds a
 * body with 0, never null.
 */
package com.teldevex.model.oem.body;

public class WorkBody {


    /**
     * service_object : 0
     */
    private int service_object;

    public int getService_object() {
        return service_object;
    }

    public void setService_object(int service_object) {
        this.service_object = service_object;
    }
    public static final class WorkBodyBuilder {
        private int service_object;

        private WorkBodyBuilder() {
        }

        public static WorkBodyBuilder aWorkBody() {
            return new WorkBodyBuilder();
        }

        public WorkBodyBuilder withService_object(int service_object) {
            this.service_object = service_object;
            return this;
        }

        public WorkBody build() {
            WorkBody workBody = new WorkBody();
            workBody.setService_object(service_object);
            return workBody;
        }
    }
}
