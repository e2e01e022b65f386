package com.melvavio.model;

/**
 * 月度 KPI 完成进度：与 KPI 目标同一组指标，取当月实际完成数
 */
public class StatisticsKpiProgress extends StatisticsKpi {
}
