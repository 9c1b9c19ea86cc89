/*
 * Equal-principal loan math: each month repays amount/monthNum of principal plus interest on the
 * balance still owed, at the annual rate divided by 12. All three methods walk the same schedule,
 * print each month to System.out and stop at different points.
 */
package com.elrivio.util;

public class PrincipalAndCapitalEquals {

    /**
     * 计算，后一个月比前一个月少的利息
     * @param amount
     * @param rate
     * @param monthNum
     * @return
     */
    public static double getMinusInterest(double amount,double rate,int monthNum){
        // rate is an annual fraction, e.g. 0.12 gives 0.01 a month.
        double monthlyRate = rate/12;
        double costAmount = 0;
        double temp = 0;
        for(int i=1;i<monthNum+1;i++){
            double averagePrincipal = (amount / (double) monthNum);
            double monthInCome = averagePrincipal + (amount-costAmount)*monthlyRate;
            //当月利息
            double monthInterest = (amount-costAmount)*monthlyRate;
            costAmount += averagePrincipal;
            System.out.println("第"+i+"月本息： "+monthInCome+"，本金："+averagePrincipal+"，利息："+monthInterest);
            // Month 1 stores its interest and month 2 subtracts its own and breaks: with 12000,
            // 0.12 and 12 months that is 120 - 110 = 10. With monthNum 1 the first month's
            // interest is returned.
            if(temp == 0){
                temp = monthInterest;
            }else {
                temp -= monthInterest;
                break;
            }
        }
        return temp;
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
        double costAmount = 0;
        double sumInterest = 0;
        for(int i=1;i<monthNum+1;i++){
            double averagePrincipal = (amount / (double) monthNum);
            double monthInCome = averagePrincipal + (amount-costAmount)*monthlyRate;
            double monthInterest = (amount-costAmount)*monthlyRate;
            costAmount += averagePrincipal;
            // For 12000, 0.12 and 12 months the interest falls from 120 to 10 in steps of 10,
            // summing to 780.
            sumInterest += monthInterest;
            System.out.println("第"+i+"月本息： "+monthInCome+"，本金："+averagePrincipal+"，利息："+monthInterest);
        }
        return sumInterest;
    }

    /**
     * 获取第一个月应还本息
     * @param amount 贷款金额
     * @param rate
     * @param monthNum
     * @return
     */
    public static double getFirstMonthImcome(double amount,double rate,int monthNum){
        double monthlyRate = rate/12;
        double costAmount = 0;
        double monthInCome = 0;
        for(int i=1;i<monthNum+1;i++){
            double averagePrincipal = (amount / (double) monthNum);
            monthInCome = averagePrincipal + (amount-costAmount)*monthlyRate;
            double monthInterest = (amount-costAmount)*monthlyRate;
            costAmount += averagePrincipal;
            System.out.println("第"+i+"月本息： "+monthInCome+"，本金："+averagePrincipal+"，利息："+monthInterest);
            // Only the first month runs: 1000 + 120 = 1120 in the example above; monthNum 0 skips
            // the loop and returns 0.
            break;
        }
        return monthInCome;
    }
}
