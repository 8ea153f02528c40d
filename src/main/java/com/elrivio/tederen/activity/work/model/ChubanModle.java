/*
 * Holds eight int figures, split into year, month and compared-month values, plus a list of int
 * pairs, in a mutable bean. All values are stored and returned unchanged, and no field is computed
 * from another. For example, YearPrintAmount is not checked to be at least MonthPrintAmount. The
 * ints read 0 and the list null until set.
 */
package com.elrivio.tederen.activity.work.model;

import java.util.List;

public class ChubanModle {

    /**
     * An int caps each value at 2147483647 and holds no fraction, so these amounts are whole
     * numbers only.
     */
    private int YearPrintAmount;
    private int YearPrintCount;
    private int YearPressAmount;
    private int MonthPrintAmount;
    private int MonthPrintCount;
    private int MonthPressAmount;
    /**
     * The compared values are stored as given. Nothing here computes them from the month fields,
     * so they can be zero or negative independently of those fields.
     */
    private int ComparedMonthAmount;
    private int ComparedMonthCount;
    /**
     * The reference is kept as passed in, and the getter returns that same list.
     */
    private List<HumanAffairsChartDataResultBean> HumanAffairsChartDataResult;

    public int getYearPrintAmount() {
        return YearPrintAmount;
    }

    public void setYearPrintAmount(int YearPrintAmount) {
        this.YearPrintAmount = YearPrintAmount;
    }

    public int getYearPrintCount() {
        return YearPrintCount;
    }

    public void setYearPrintCount(int YearPrintCount) {
        this.YearPrintCount = YearPrintCount;
    }

    public int getYearPressAmount() {
        return YearPressAmount;
    }

    public void setYearPressAmount(int YearPressAmount) {
        this.YearPressAmount = YearPressAmount;
    }

    public int getMonthPrintAmount() {
        return MonthPrintAmount;
    }

    public void setMonthPrintAmount(int MonthPrintAmount) {
        this.MonthPrintAmount = MonthPrintAmount;
    }

    public int getMonthPrintCount() {
        return MonthPrintCount;
    }

    public void setMonthPrintCount(int MonthPrintCount) {
        this.MonthPrintCount = MonthPrintCount;
    }

    public int getMonthPressAmount() {
        return MonthPressAmount;
    }

    public void setMonthPressAmount(int MonthPressAmount) {
        this.MonthPressAmount = MonthPressAmount;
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
     * Has the same two int fields as the chart entry types in the other models but is a distinct
     * class, so lists of them do not cross between models.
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
