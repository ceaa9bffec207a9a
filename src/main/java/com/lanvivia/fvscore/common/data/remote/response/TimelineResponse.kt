/*
 * Lets the timeline answer be written as a plain list of periods.
 */
package com.lanvivia.fvscore.common.data.remote.response

import com.lanvivia.fvscore.common.domain.model.v3.MatchEventPeriodV2

typealias TimelineResponse = List<MatchEventPeriodV2>
