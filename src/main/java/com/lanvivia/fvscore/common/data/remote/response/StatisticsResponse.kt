/*
 * Lets the statistics answer be written as a plain list of MatchChartStat.
 */
package com.lanvivia.fvscore.common.data.remote.response

import com.lanvivia.fvscore.common.data.remote.response.v3.MatchChartStat

typealias StatisticsResponse = List<MatchChartStat>
