/*
 * Lets response code refer to MatchDetail under the name DetailResponse.
 */
package com.lanvivia.fvscore.common.data.remote.response

import com.lanvivia.fvscore.common.domain.model.v3.MatchDetail

typealias DetailResponse = MatchDetail
