/*
 * Holds four int sales figures and a list of int pairs in a mutable bean with plain getters and
 * setters. Nothing is computed or checked; the ints are 0 and the list null until set.
 */
package com.elrivio.tederen.activity.work.model;

import java.util.List;

public class FaxingModle {

    private int MonthSellAmount;
    private int MonthSellCount;
    /**
     * Stored as given, with no relation to MonthSellAmount enforced. A negative value fits because
     * int is signed.
     */
    private int ComparedMonthAmount;
    private int ComparedMonthCount;
    /**
     * Shared by reference with whoever set it, and null until set.
     */
    private List<HumanAffairsChartDataResultBean> HumanAffairsChartDataResult;

    public int getMonthSellAmount() {
        return MonthSellAmount;
    }

    public void setMonthSellAmount(int MonthSellAmount) {
        this.MonthSellAmount = MonthSellAmount;
    }

    public int getMonthSellCount() {
        return MonthSellCount;
    }

    public void setMonthSellCount(int MonthSellCount) {
        this.MonthSellCount = MonthSellCount;
    }

    public int getComparedMonthAmount() {
        return ComparedMonthAmount;
    }

    public void setComparedMonthAmount(int ComparedMonthAmount) {
        this.ComparedMonthAmount = ComparedMonthAmount;
    }

    public int getComparedMonthCount() {
        return ComparedMonthCount;
    }

    public void setComparedMonthCount(int ComparedMonthCount) {
        this.ComparedMonthCount = ComparedMonthCount;
    }

    public List<HumanAffairsChartDataResultBean> getHumanAffairsChartDataResult() {
        return HumanAffairsChartDataResult;
    }

    public void setHumanAffairsChartDataResult(List<HumanAffairsChartDataResultBean> HumanAffairsChartDataResult) {
        this.HumanAffairsChartDataResult = HumanAffairsChartDataResult;
    }

    /**
     * A distinct type from the same-named nested classes in ChubanModle, KucunModle and
     * CaiwutubiaoModle, even though the fields are the same.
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
