package com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.adapter2

class SummaryBetViewHolder {

    companion object {
        // Bet slot ids of the 1, X and 2 results
        const val BET_HOME = 1
        const val BET_DRAW = 2
        const val BET_AWAY = 3
    }
}
