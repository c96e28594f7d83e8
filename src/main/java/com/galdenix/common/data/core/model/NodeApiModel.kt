/*
 * Describes a node read through Gson. The id, the default name and the gateway flag are declared
 * non-nullable, while the connection state, nickname and model may be null. The JSON key
 * residentialGateway fills isResidentialGateway.
 */
package com.galdenix.common.data.core.model

import com.google.gson.annotations.SerializedName

data class NodeApiModel(
    val id: String,
    val connectionState: SummaryResponseApiModel.ConnectionState?,
    val nickname: String?,
    val defaultName: String,
    val model: Model?,
    @SerializedName("residentialGateway")
    val isResidentialGateway: Boolean
) {
    /**
     * One constant can carry several strings in SerializedName; SUPER_POD lists seven.
     */
    enum class Model {
        @SerializedName(
            value = "PP203X",
            alternate = [
                "PP213X",
                "PP152X",
                "PP302Z",
                "PP403Z",
                "PP402Z",
                "PP503Z"
            ]
        ) SUPER_POD,

        @SerializedName(
            value = "PP403Z",
            alternate = [
                "PP403Z"
            ]
        ) SUPER_POD_AX,

        /**
         * Gson maps either ET-WV525 or ET-WV535 to this constant.
         */
        @SerializedName(
            value = "ET-WV525",
            alternate = [
                "ET-WV535"
            ]
        ) SMART_THINGS_HUB,

        @SerializedName("HH3000") HH3K,

        @SerializedName("HH2000") HH2K,

        /**
         * Only the exact string matches here, spaces and version suffix included. A model string
         * that no constant lists leaves model null after parsing.
         */
        @SerializedName("Plume Pod v1.0")
        POD
    }
}
