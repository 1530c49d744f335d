/*
 * Request body with a single title field. The builder collects the title through withTitle, and
 * build copies it into a new IndexSearchBody, so each build yields a separate object and an unset
 * title stays null.
 */
package com.teldevex.model.oem.body;

public class IndexSearchBody {

    /**
     * title : 你好
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final class IndexSearchBodyBuilder {
        private String title;

        private IndexSearchBodyBuilder() {
        }

        public static IndexSearchBodyBuilder anIndexSearchBody() {
            return new IndexSearchBodyBuilder();
        }

        public IndexSearchBodyBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public IndexSearchBody build() {
            IndexSearchBody indexSearchBody = new IndexSearchBody();
            indexSearchBody.setTitle(title);
            return indexSearchBody;
        }
    }
}
