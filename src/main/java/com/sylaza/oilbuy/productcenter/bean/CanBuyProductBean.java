package com.sylaza.oilbuy.productcenter.bean;

/** GetCanBuyProduct's answer: BuyQualification 0 may buy, 1 restricted, else the qualification to upload. */
public class CanBuyProductBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int BuyQualification;
        private String QualificationName;

        public int getBuyQualification() {
            return BuyQualification;
        }

        public String getQualificationName() {
            return QualificationName;
        }
    }
}
