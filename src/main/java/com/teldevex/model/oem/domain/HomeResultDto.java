package com.teldevex.model.oem.domain;

import java.util.List;

/**
 * Response of "index": banners, subscriptions and service blocks. HomeManager.index turns it into
 * HomeDto sections.
 */
public class HomeResultDto {

    private List<BannerListBean> bannerList;
    private List<SubscribeListBean> subscribeList;
    private List<LayoutListBean> layoutList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<SubscribeListBean> getSubscribeList() {
        return subscribeList;
    }

    public void setSubscribeList(List<SubscribeListBean> subscribeList) {
        this.subscribeList = subscribeList;
    }

    public List<LayoutListBean> getLayoutList() {
        return layoutList;
    }

    public void setLayoutList(List<LayoutListBean> layoutList) {
        this.layoutList = layoutList;
    }

    public static class BannerListBean {

        private String id;
        private String imageUrl;
        private String linkUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    public static class SubscribeListBean {

        private String id;
        private String url;
        private int type;
        private String title;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * A service block of the home page with its items.
     */
    public static class LayoutListBean {

        private String id;
        private String title;
        private String iconUrl;
        private int countH5Resource;
        private String pageUrl;
        private List<ChildBean> child;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getCountH5Resource() {
            return countH5Resource;
        }

        public void setCountH5Resource(int countH5Resource) {
            this.countH5Resource = countH5Resource;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * One item of a layout block; type 1 shows the block like the subscriptions.
         */
        public static class ChildBean {

            private String category;
            private String itemCode;
            private String id;
            private String title;
            private String subTitle;
            private int type;
            private String iconUrl;
            private String pageUrl;

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getPageUrl() {
                return pageUrl;
            }

            public void setPageUrl(String pageUrl) {
                this.pageUrl = pageUrl;
            }
        }
    }
}
