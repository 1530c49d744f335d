/*
 * Holds the paging parameters of a news list request, with a builder that copies its values into a
 * new body on build().
 */
package com.teldevex.model.oem.body;

/**
 * 新闻列表
 */
public class NewsBody {

    /**
     * The int fields default to 0, so a body built without withPage or withPageSize carries page 0
     * and pageSize 0. Nothing here enforces a range or decides whether pages count from 0 or 1.
     */
    private int page;
    private int pageSize;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final class NewsBodyBuilder {
        private int page;
        private int pageSize;
        private int type;

        private NewsBodyBuilder() {
        }

        public static NewsBodyBuilder aNewsBody() {
            return new NewsBodyBuilder();
        }

        public NewsBodyBuilder withPage(int page) {
            this.page = page;
            return this;
        }

        public NewsBodyBuilder withPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public NewsBodyBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public NewsBody build() {
            NewsBody newsBody = new NewsBody();
            newsBody.setPage(page);
            newsBody.setPageSize(pageSize);
            newsBody.setType(type);
            return newsBody;
        }
    }
}
