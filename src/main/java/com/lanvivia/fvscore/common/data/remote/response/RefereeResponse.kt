/*
 * Declares RefereeResponse with no properties, so Gson parsing fills nothing.
 */
package com.lanvivia.fvscore.common.data.remote.response

class RefereeResponse
