/*
 * Plain data holder for one order row: title, time, amount and success flag.
 */
package com.dallanex.huafubao.model;

public class OrderRecord {
    public String title;
    public String time;
    public int amount;
    public boolean success;
}
