/*
 * Nests provinces and their cities as plain data. CitysBean and DataBean hold no fields of their
 * own, so ProvinceBean is the type that carries values: its id, its name and its list of CityBean.
 * Both levels return their name from toString.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

/** Provinces with their cities, for SelectTimeDialog's two linked wheels. */
public class CitysBean {
    public static class DataBean {
        public static class ProvinceBean {
            private int id;
            private String name;
            /**
             * Null when unset; a province's cities are held only here.
             */
            private List<CityBean> city;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<CityBean> getCity() {
                return city;
            }

            /**
             * Returning the name lets any widget that shows items through toString display the
             * province directly; a null name makes this return null.
             */
            @Override
            public String toString() {
                return name;
            }

            public static class CityBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                @Override
                public String toString() {
                    return name;
                }
            }
        }
    }
}
