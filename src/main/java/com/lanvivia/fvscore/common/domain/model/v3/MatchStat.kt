/*
 * Declares MatchStat as a class with no properties or behavior.
 */
package com.lanvivia.fvscore.common.domain.model.v3

class MatchStat
