/*
 * Equal-installment loan math using the annuity formula, with the annual rate divided by 12.
 */
package com.elrivio.util;

public class PrincipalAndInterestEquals {

    /**
     * 计算每月应还本息
     * @param amount
     * @param rate
     * @param monthNum
     * @return
     */
    public static double getMonthIncome(double amount,double rate,int monthNum){
        double monthlyRate = rate/12;
        // Payment is A·r·(1+r)^n / ((1+r)^n − 1); 12000 at 0.12 over 12 months gives about
        // 1066.19, and a rate of 0 yields 0/0, i.e. NaN.
        return (amount*monthlyRate*Math.pow((1+monthlyRate),monthNum))/(Math.pow((1+monthlyRate),monthNum)-1);
    }

    /**
     * 计算总利息
     * @param amount
     * @param rate
     * @param monthNum
     * @return
     */
    public static double getTotalInterest(double amount,double rate,int monthNum){
        double monthlyRate = rate/12;
        double costAmount = amount;
        double sumInterest = 0;
        double lastMonthPrincipal = 0;
        for(int i=1;i<monthNum+1;i++){
            //剩余本金
            costAmount -= lastMonthPrincipal;
            //当月应还利息
            double temp_month_interest = costAmount * monthlyRate;
            //当月应还本金
            double monthPrincipal = (amount*monthlyRate*Math.pow((1+monthlyRate),i-1))/(Math.pow((1+monthlyRate),monthNum)-1);
            // Kept for the next month so interest is charged on the reduced balance: 120, then
            // 110.54, about 794.28 in total for the example.
            lastMonthPrincipal = monthPrincipal;
            System.out.println("第"+i+"月利息： "+temp_month_interest);
            sumInterest +=temp_month_interest;
        }
        return sumInterest;
    }

}
