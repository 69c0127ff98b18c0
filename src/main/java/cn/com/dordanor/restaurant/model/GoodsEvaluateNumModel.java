/*
 * Holds five comment counts as strings, filled by a mapper through the no-argument constructor and
 * setters.
 */
package cn.com.dordanor.restaurant.model;

/**
 * Comment counts as text: all, good, middle, bad, with pictures.
 */
public class GoodsEvaluateNumModel {

    /**
     * Parsed only where used; here "12" stays a string, and a missing count stays null.
     */
    private String count;
    private String count1;
    private String count2;
    private String count3;
    /**
     * Nothing here checks that the partial counts add up to count.
     */
    private String count4;

    public GoodsEvaluateNumModel() {
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount1() {
        return count1;
    }

    public void setCount1(String count1) {
        this.count1 = count1;
    }

    public String getCount2() {
        return count2;
    }

    public void setCount2(String count2) {
        this.count2 = count2;
    }

    public String getCount3() {
        return count3;
    }

    public void setCount3(String count3) {
        this.count3 = count3;
    }

    public String getCount4() {
        return count4;
    }

    public void setCount4(String count4) {
        this.count4 = count4;
    }
}
