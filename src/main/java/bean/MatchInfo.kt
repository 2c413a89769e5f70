/*
 * Match record with id, start and end times and status, marked Serializable for Java
 * serialization.
 */
package bean

import java.io.Serializable

data class MatchInfo(
    val endTime: Long,
    val matchId: Int,
    val startTime: Long,
    val status: Int
):Serializable
