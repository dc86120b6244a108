/*
 * Models a response as a return code, a message and a result tree. The result holds a list of
 * brands, and each brand holds a list of series. The nested static classes only carry data, so a
 * caller walks result, then factoryitems, then each brand's seriesitems. Any list left unset stays
 * null rather than empty, so a walk must check each level before iterating.
 */
package app.bean;

import java.util.List;

public class ApiResponse {
    public BrandResult result;
    /**
     * Stays 0 until set; this class does not interpret any code value.
     */
    public int returncode;
    public String message;

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    public BrandResult getResult() {
        return result;
    }

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(BrandResult result) {
        this.result = result;
    }

    public static class BrandResult {
        /**
         * Null until set; the getter returns this same list object, so changes made through it
         * affect this result.
         */
        public List<Brand> factoryitems;

        public List<Brand> getFactoryitems() {
            return factoryitems;
        }

        public void setFactoryitems(List<Brand> factoryitems) {
            this.factoryitems = factoryitems;
        }

        public static class Brand {

            public int id;
            public String name;
            /**
             * Brand and series each keep their own id and firstletter fields. A series carries no
             * link back to its brand, so its parent is known only from which list holds it.
             */
            public String firstletter;
            public List<Series> seriesitems;

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<Series> getSeriesitems() {
                return seriesitems;
            }

            public String getFirstletter() {
                return firstletter;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setFirstletter(String firstletter) {
                this.firstletter = firstletter;
            }

            public void setSeriesitems(List<Series> seriesitems) {
                this.seriesitems = seriesitems;
            }

            public static class Series {

                public int id;
                public String name;
                /**
                 * seriesorder and seriesstate are plain ints that stay 0 when absent; nothing here
                 * sorts or filters by them.
                 */
                public int seriesorder;
                public int seriesstate;
                public String firstletter;

                public void setId(int id) {
                    this.id = id;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getSeriesorder() {
                    return seriesorder;
                }

                public int getSeriesstate() {
                    return seriesstate;
                }

                public String getFirstletter() {
                    return firstletter;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSeriesstate(int seriesstate) {
                    this.seriesstate = seriesstate;
                }

                public void setFirstletter(String firstletter) {
                    this.firstletter = firstletter;
                }

                public void setSeriesorder(int seriesorder) {
                    this.seriesorder = seriesorder;
                }
            }
        }
    }
}
