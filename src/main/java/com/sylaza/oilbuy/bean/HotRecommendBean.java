/*
 * Holds a response envelope whose payload joins two product listings: a flat list of recommended
 * items, and a list of groups, each named by a code and a name and holding its own product list.
 * The two item classes carry the same fields, but ProductType is an Object in the flat list and an
 * int in the grouped lists. Prices are carried as strings and are never parsed here.
 */
package com.sylaza.oilbuy.bean;

import java.util.List;

public class HotRecommendBean {

    private DataBean Data;
    private String Message;
    private int State;
    /**
     * Token is an Object here, so it holds whatever value arrives; LoginCallBackBean types its
     * Token as a String.
     */
    private Object Token;

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    /**
     * DataBean keeps its two lists independent: nothing in these classes links a recommended item
     * to a group.
     */
    public static class DataBean {
        private List<HotRecommendedsBean> HotRecommendeds;
        private List<PrudctsTypeListBean> PrudctsTypeList;

        public List<HotRecommendedsBean> getHotRecommendeds() {
            return HotRecommendeds;
        }

        public List<PrudctsTypeListBean> getPrudctsTypeList() {
            return PrudctsTypeList;
        }

        public void setHotRecommendeds(List<HotRecommendedsBean> HotRecommendeds) {
            this.HotRecommendeds = HotRecommendeds;
        }

        public void setPrudctsTypeList(List<PrudctsTypeListBean> PrudctsTypeList) {
            this.PrudctsTypeList = PrudctsTypeList;
        }

        public static class HotRecommendedsBean {

            private String Id;
            private String Image;
            private String KQName;
            private String Name;
            /**
             * Price and VIPPrice are strings, so any arithmetic or numeric comparison needs a
             * parse first, and a value that is not a number makes that parse throw; for example,
             * "10.5" is greater than "9" as a number but sorts before it as a string.
             */
            private String Price;
            /**
             * ProductType is an Object here, so an absent value reads null and callers must check
             * its runtime type; in ProductsBean the same field is an int.
             */
            private Object ProductType;
            /**
             * SortNo is carried only as a value, nothing here orders the items by it, and an unset
             * SortNo reads 0.
             */
            private int SortNo;
            /**
             * T_Price is untyped, unlike Price and VIPPrice, so it may hold a value of any type.
             */
            private Object T_Price;
            private String VIPPrice;
            private String WarehouseId;

            public String getId() {
                return Id;
            }

            public String getImage() {
                return Image;
            }

            public String getKQName() {
                return KQName;
            }

            public String getName() {
                return Name;
            }

            public String getPrice() {
                return Price;
            }

            public Object getProductType() {
                return ProductType;
            }

            public int getSortNo() {
                return SortNo;
            }

            public Object getT_Price() {
                return T_Price;
            }

            public String getVIPPrice() {
                return VIPPrice;
            }

            public String getWarehouseId() {
                return WarehouseId;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public void setKQName(String KQName) {
                this.KQName = KQName;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setProductType(Object ProductType) {
                this.ProductType = ProductType;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public void setT_Price(Object T_Price) {
                this.T_Price = T_Price;
            }

            public void setVIPPrice(String VIPPrice) {
                this.VIPPrice = VIPPrice;
            }

            public void setWarehouseId(String WarehouseId) {
                this.WarehouseId = WarehouseId;
            }
        }

        /**
         * A group holds its products directly, so reaching a product means walking PrudctsTypeList
         * and then each group's Products; either list is null when never set.
         */
        public static class PrudctsTypeListBean {

            private String Code;
            private String Name;
            private List<ProductsBean> Products;

            public String getCode() {
                return Code;
            }

            public String getName() {
                return Name;
            }

            public List<ProductsBean> getProducts() {
                return Products;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setProducts(List<ProductsBean> Products) {
                // The list reference itself is stored, so later changes to the caller's list are
                // visible through getProducts.
                this.Products = Products;
            }

            public static class ProductsBean {

                private String Id;
                private String Image;
                private String KQName;
                private String Name;
                private String Price;
                private int SortNo;
                private String VIPPrice;
                private String WarehouseId;
                /**
                 * ProductType is an int here, so an absent value reads 0 and cannot be told apart
                 * from a real 0; in HotRecommendedsBean the same field is an Object and reads
                 * null.
                 */
                private int ProductType;
                private Object T_Price;

                public String getId() {
                    return Id;
                }

                public String getImage() {
                    return Image;
                }

                public String getKQName() {
                    return KQName;
                }

                public String getName() {
                    return Name;
                }

                public String getPrice() {
                    return Price;
                }

                public int getSortNo() {
                    return SortNo;
                }

                public String getVIPPrice() {
                    return VIPPrice;
                }

                public String getWarehouseId() {
                    return WarehouseId;
                }

                public int getProductType() {
                    return ProductType;
                }

                public Object getT_Price() {
                    return T_Price;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public void setImage(String Image) {
                    this.Image = Image;
                }

                public void setKQName(String KQName) {
                    this.KQName = KQName;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setPrice(String Price) {
                    this.Price = Price;
                }

                public void setSortNo(int SortNo) {
                    this.SortNo = SortNo;
                }

                public void setVIPPrice(String VIPPrice) {
                    this.VIPPrice = VIPPrice;
                }

                public void setWarehouseId(String WarehouseId) {
                    this.WarehouseId = WarehouseId;
                }

                public void setProductType(int ProductType) {
                    this.ProductType = ProductType;
                }

                public void setT_Price(Object T_Price) {
                    this.T_Price = T_Price;
                }
            }
        }
    }
}
