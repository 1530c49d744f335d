/*
 * Holds the three lists of the home-page response, each with its own nested bean: banners carry an
 * image and link, subscriptions a url, type, title and image, and layout blocks a title, icon,
 * page and a nested list of ChildBean items. Every field has only a getter, so nothing in this
 * class changes the values after they are set. A list missing from the data stays null rather than
 * empty, so callers must check before iterating.
 */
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

    public List<SubscribeListBean> getSubscribeList() {
        return subscribeList;
    }

    public List<LayoutListBean> getLayoutList() {
        return layoutList;
    }

    /**
     * Banner entry: an id, the image to show and its link target.
     */
    public static class BannerListBean {

        private String id;
        private String imageUrl;
        private String linkUrl;

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * Subscription entry; type is a primitive and reads as 0 when the value is absent.
     */
    public static class SubscribeListBean {

        private String id;
        private String url;
        private int type;
        private String title;
        private String image;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * A service block of the home page with its items.
     */
    public static class LayoutListBean {

        private String id;
        private String title;
        private String iconUrl;
        /**
         * countH5Resource is a primitive int, so an absent value reads as 0 and cannot be told
         * apart from a real zero.
         */
        private int countH5Resource;
        private String pageUrl;
        /**
         * child stays null unless set, so a block with no items may hold a null list instead of an
         * empty one.
         */
        private List<ChildBean> child;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getCountH5Resource() {
            return countH5Resource;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public List<ChildBean> getChild() {
            return child;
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
            /**
             * An unset type reads as 0, which is not the value 1 named above, so such an item does
             * not get that display.
             */
            private int type;
            private String iconUrl;
            private String pageUrl;

            public String getCategory() {
                return category;
            }

            public String getItemCode() {
                return itemCode;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public int getType() {
                return type;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getPageUrl() {
                return pageUrl;
            }
        }
    }
}
