/*
 * Holds one storefront's data as plain get/set pairs: a banner list, a list of goods categories
 * that each nest their own list of entries, a list of communities, two int flags and a product id
 * string. Nothing here computes or validates anything. Each getter returns exactly the reference
 * or value its setter last stored, so a caller that edits a returned list edits the bean's own
 * list. Fields never set stay null (lists and strings) or 0 (ints), so readers must handle a null
 * list before iterating.
 */
package com.elratro.module.homePage.bean;

import java.util.List;

/**
 * One service station's storefront: banners, goods categories and communities.
 */
public class HomePageListBean {
    /**
     * Null until setBannerList is called; the same list object is stored and handed back, with no
     * copy made in either direction.
     */
    private List<BannerListBean> bannerList;
    private List<ProductTypeListBean> productTypeList;
    private List<CommunityListBean> communityList;
    /**
     * An int rather than a boolean, so any number, not only 0 and 1, is stored as given; a bean
     * whose setter was never called reads 0.
     */
    private int ifJoinCommunity;
    private int ifGroup;
    /**
     * A String stored as given; nothing here parses it or ties it to ifGroup.
     */
    private String groupProductId;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<ProductTypeListBean> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<ProductTypeListBean> productTypeList) {
        this.productTypeList = productTypeList;
    }

    public List<CommunityListBean> getCommunityList() {
        return communityList;
    }

    public void setCommunityList(List<CommunityListBean> communityList) {
        this.communityList = communityList;
    }

    public int getIfJoinCommunity() {
        return ifJoinCommunity;
    }

    public void setIfJoinCommunity(int ifJoinCommunity) {
        this.ifJoinCommunity = ifJoinCommunity;
    }

    public int getIfGroup() {
        return ifGroup;
    }

    public void setIfGroup(int ifGroup) {
        this.ifGroup = ifGroup;
    }

    public String getGroupProductId() {
        return groupProductId;
    }

    public void setGroupProductId(String groupProductId) {
        this.groupProductId = groupProductId;
    }

    /**
     * Static nested class, so it can be created without a HomePageListBean instance; it holds a
     * single picture string.
     */
    public static class BannerListBean {
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * A category with its own picture and name plus towTypelist, so the storefront forms a
     * two-level tree: outer categories, each carrying an inner list of entries.
     */
    public static class ProductTypeListBean {
        private String typePic;
        private String typeName;
        /**
         * Same rule as the outer lists: null until set, and shared rather than copied.
         */
        private List<TowTypelistBean> towTypelist;

        public String getTypePic() {
            return typePic;
        }

        public void setTypePic(String typePic) {
            this.typePic = typePic;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<TowTypelistBean> getTowTypelist() {
            return towTypelist;
        }

        public void setTowTypelist(List<TowTypelistBean> towTypelist) {
            this.towTypelist = towTypelist;
        }

        /**
         * Nested two levels deep, so its full name is
         * HomePageListBean.ProductTypeListBean.TowTypelistBean; it carries an id and a productId
         * as two separate strings that nothing here relates.
         */
        public static class TowTypelistBean {
            private String id;
            private String productId;
            private String typePic;
            private String typeName;
            /**
             * num and ifZy are ints, so an entry never filled reads 0 for both.
             */
            private int num;
            private int ifZy;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getTypePic() {
                return typePic;
            }

            public void setTypePic(String typePic) {
                this.typePic = typePic;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getIfZy() {
                return ifZy;
            }

            public void setIfZy(int ifZy) {
                this.ifZy = ifZy;
            }
        }
    }

    public static class CommunityListBean {
        private String id;
        private String name;
        private String pic;
        /**
         * attentionNum is a String, so a count must be parsed by whoever reads it, and a
         * non-numeric value is stored without complaint.
         */
        private String attentionNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getAttentionNum() {
            return attentionNum;
        }

        public void setAttentionNum(String attentionNum) {
            this.attentionNum = attentionNum;
        }
    }
}
