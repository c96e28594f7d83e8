package com.galdenix.common.data.core.model

import ad.c_2

/**
 * Only id, defaultName and isResidentialGateway are non-null; the other fields may be absent.
 */
data class NodeApiModel(
    val id: String,
    val connectionState: SummaryResponseApiModel.ConnectionState?,
    val nickname: String?,
    val defaultName: String,
    val model: Model?,
    @c_2("residentialGateway")
    val isResidentialGateway: Boolean
) {
    /**
     * One constant can carry several strings in c_2; SUPER_POD lists seven.
     */
    enum class Model {
        @c_2(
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

        @c_2(
            value = "PP403Z",
            alternate = [
                "PP403Z"
            ]
        ) SUPER_POD_AX,

        @c_2(
            value = "ET-WV525",
            alternate = [
                "ET-WV535"
            ]
        ) SMART_THINGS_HUB,

        @c_2("HH3000") HH3K,

        @c_2("HH2000") HH2K,

        @c_2("Plume Pod v1.0")
        POD
    }
}
