package zz

/** The advanced configuration's done screen shows no data: its one state. */
class AdvancedConfigurationCompleteState
