package com.lanvivia.fvscore.common.domain.model.v3

/**
 * One period of a match's timeline with its events in order.
 */
data class MatchEventPeriodV2(
    val events: List<MatchEvent>?
)
