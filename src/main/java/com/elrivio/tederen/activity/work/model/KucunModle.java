/*
 * Holds three int counts and a list of int pairs in a mutable bean. Nothing is computed, so
 * StorehouseAllCount is not tied to Monthcount or to the list.
 */
package com.elrivio.tederen.activity.work.model;

import java.util.List;

public class KucunModle {

    private int StorehouseAllCount;
    private int ComparedMonthCount;
    /**
     * The lowercase c in Monthcount carries into getMonthcount and setMonthcount, so renaming one
     * without the others breaks code that calls them.
     */
    private int Monthcount;
    /**
     * Null until set, and the getter returns the same reference the setter stored.
     */
    private List<HumanAffairsChartDataResultBean> HumanAffairsChartDataResult;

    public int getStorehouseAllCount() {
        return StorehouseAllCount;
    }

    public void setStorehouseAllCount(int StorehouseAllCount) {
        this.StorehouseAllCount = StorehouseAllCount;
    }

    public int getComparedMonthCount() {
        return ComparedMonthCount;
    }

    public void setComparedMonthCount(int ComparedMonthCount) {
        this.ComparedMonthCount = ComparedMonthCount;
    }

    public int getMonthcount() {
        return Monthcount;
    }

    public void setMonthcount(int Monthcount) {
        this.Monthcount = Monthcount;
    }

    public List<HumanAffairsChartDataResultBean> getHumanAffairsChartDataResult() {
        return HumanAffairsChartDataResult;
    }

    public void setHumanAffairsChartDataResult(List<HumanAffairsChartDataResultBean> HumanAffairsChartDataResult) {
        this.HumanAffairsChartDataResult = HumanAffairsChartDataResult;
    }

    /**
     * A distinct nested type, even though it matches the chart entries in the other models.
     */
    public static class HumanAffairsChartDataResultBean {

        private int NavigationNumber;
        private int ResultParameter;

        public int getNavigationNumber() {
            return NavigationNumber;
        }

        public void setNavigationNumber(int NavigationNumber) {
            this.NavigationNumber = NavigationNumber;
        }

        public int getResultParameter() {
            return ResultParameter;
        }

        public void setResultParameter(int ResultParameter) {
            this.ResultParameter = ResultParameter;
        }
    }
}
