/*
 * Holds headcount and salary totals plus two month-comparison figures as plain ints, together with
 * a list of chart points. Each point is a pair of ints in the nested bean. Every getter returns
 * its field as stored and every setter overwrites it without checks. Ints start at 0 and the list
 * starts as null.
 */
package com.elrivio.tederen.activity.work.model;

import java.util.List;

public class RenshitubiaoModle {

    private int PersonCount;
    private int Salary;
    private int ComparedMonthCount;
    private int ComparedMonthAmount;
    /**
     * The setter keeps the caller's list reference rather than copying it, so later changes to
     * that list show through the getter.
     */
    private List<HumanAffairsChartDataResultBean> HumanAffairsChartDataResult;

    public int getPersonCount() {
        return PersonCount;
    }

    public void setPersonCount(int PersonCount) {
        this.PersonCount = PersonCount;
    }

    public int getSalary() {
        return Salary;
    }

    public void setSalary(int Salary) {
        this.Salary = Salary;
    }

    public int getComparedMonthCount() {
        return ComparedMonthCount;
    }

    public void setComparedMonthCount(int ComparedMonthCount) {
        this.ComparedMonthCount = ComparedMonthCount;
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
     * Static nested class, so points can be built without an outer instance; each holds two
     * independent ints, both 0 until set.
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
