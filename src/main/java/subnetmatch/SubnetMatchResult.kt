package subnetmatch

/** Whether the subnet the user gave differs from the Flex network's. */
enum class SubnetMatchResult { Changed, Unchanged }
