/*
 * Request body for a search with a keyword, a service_object filter, organ and title codes, and
 * paging. Values are gathered through the builder's with methods and copied by build into a new
 * body through the setters. service_object is an Integer so it can be left null, while page and
 * pageSize are plain ints that default to 0 when never set.
 */
package com.teldevex.model.oem.body;

public class QltSearchBody {


    /**
     * organ_code : 010110
     * title_code : 010110
     * page : 1
     * pageSize : 10
     */
    private String keyword;
    /**
     * Boxed, unlike WorkBody's int field of the same name, so null is possible here when
     * withService_object was never called or was given null.
     */
    private Integer service_object;
    private String organ_code;
    private String title_code;
    /**
     * No range check is made on page or pageSize; zero or negative values pass straight through to
     * the request.
     */
    private int page;
    private int pageSize;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getService_object() {
        return service_object;
    }

    public void setService_object(Integer service_object) {
        this.service_object = service_object;
    }

    public String getOrgan_code() {
        return organ_code;
    }

    public void setOrgan_code(String organ_code) {
        this.organ_code = organ_code;
    }

    public String getTitle_code() {
        return title_code;
    }

    public void setTitle_code(String title_code) {
        this.title_code = title_code;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static final class QltSearchBodyBuilder {
        private String keyword;
        private Integer service_object;
        private String organ_code;
        private String title_code;
        private int page;
        private int pageSize;

        private QltSearchBodyBuilder() {
        }

        public static QltSearchBodyBuilder aQltSearchBody() {
            return new QltSearchBodyBuilder();
        }

        public QltSearchBodyBuilder withKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public QltSearchBodyBuilder withService_object(Integer service_object) {
            this.service_object = service_object;
            return this;
        }

        public QltSearchBodyBuilder withOrgan_code(String organ_code) {
            this.organ_code = organ_code;
            return this;
        }

        public QltSearchBodyBuilder withTitle_code(String title_code) {
            this.title_code = title_code;
            return this;
        }

        public QltSearchBodyBuilder withPage(int page) {
            this.page = page;
            return this;
        }

        public QltSearchBodyBuilder withPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * Each call creates a new body from the builder's current values, so one builder can
         * produce several bodies, for example page 1 and then page 2 after withPage(2).
         */
        public QltSearchBody build() {
            QltSearchBody qltSearchBody = new QltSearchBody();
            qltSearchBody.setKeyword(keyword);
            qltSearchBody.setService_object(service_object);
            qltSearchBody.setOrgan_code(organ_code);
            qltSearchBody.setTitle_code(title_code);
            qltSearchBody.setPage(page);
            qltSearchBody.setPageSize(pageSize);
            return qltSearchBody;
        }
    }
}
