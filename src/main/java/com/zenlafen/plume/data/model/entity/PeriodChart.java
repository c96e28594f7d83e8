/*
 * Holds the chart data for a period and offers mockDataDay to build sample data.
 */
package com.zenlafen.plume.data.model.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import timeformat.TimeLabelFormatter;

public class PeriodChart {

  public Bandwidth average;
  public ActiveDeviceInfo devices;
  public boolean hasData;
  public int minIndexDownload;
  public int maxIndexDownload;
  public int maxIndexUpload;
  public int minIndexUpload;
  public List<Chart> chart;

  public PeriodChart() {
  }

  /**
   * Builds days + 1 Chart entries one hour apart, starting from the time
   * TimeLabelFormatter.addDays(new Date(), -1) returns. For days = 2 the offsets are 0, 3,600,000
   * and 7,200,000 ms. average stays null, hasData stays false and the index fields stay 0. devices
   * gets an empty mostActive list and a new Bandwidth.
   */
  public static PeriodChart mockDataDay(int days) {
    PeriodChart chart = new PeriodChart();
    List<Chart> chartList = new ArrayList<>();
    Random random = new Random();
    for (int i = 0; i <= days; i ++) {
      // one hourly sample per step
      long count = i * 60 * 60 * 1_000 + TimeLabelFormatter.addDays(new Date(), -1).getTime();
      chartList.add(Chart.mockData(i, random, count));
    }
    chart.chart = chartList;
    chart.devices = new ActiveDeviceInfo();
    chart.devices.mostActive = new ArrayList<>(5);
    chart.devices.totalConsumption = new Bandwidth();
    return chart;
  }
}
