/*
 * Holds two int totals and a list of int pairs in a mutable bean. Each field is read and written
 * only through its getter and setter, with no checks and no derived values. The ints start at 0
 * and the list at null until set, so a reader must handle a null list.
 */
package com.elrivio.tederen.activity.work.model;

import java.util.List;

public class CaiwutubiaoModle {

    private int ToDayIncome;
    private int ComparedMonthAmount;
    /**
     * The getter hands back this same reference, not a copy, so changes made through it show up
     * here too.
     */
    private List<HumanAffairsChartDataResultBean> HumanAffairsChartDataResult;

    public int getToDayIncome() {
        return ToDayIncome;
    }

    public void setToDayIncome(int ToDayIncome) {
        this.ToDayIncome = ToDayIncome;
    }

    public int getComparedMonthAmount() {
        return ComparedMonthAmount;
    }

    public void setComparedMonthAmount(int ComparedMonthAmount) {
        this.ComparedMonthAmount = ComparedMonthAmount;
    }

    public List<HumanAffairsChartDataResultBean> getHumanAffairsChartDataResult() {
        return HumanAffairsChartDataResult;
    }

    public void setHumanAffairsChartDataResult(List<HumanAffairsChartDataResultBean> HumanAffairsChartDataResult) {
        this.HumanAffairsChartDataResult = HumanAffairsChartDataResult;
    }

    /**
     * Static nested type, so it needs no enclosing instance. It is a separate type from the
     * same-named classes in the other models.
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
