package wh0

import androidx.annotation.StringRes
import com.zenlafen.plume.iguana.R
import partner.PartnerPrefs

/** What the set-up tells the user about the partner's hardware: superpods or pods. */
class SetupInfo(private val partnerPrefs: PartnerPrefs) {

    /** How to keep a VoIP phone working, for the kind of pod that the set-up starts with. */
    @StringRes
    fun getVoipInstruction(): Int =
        if (partnerPrefs.isSuperPod()) R.string.modem_help_voip_instruction_superpod else R.string.modem_help_voip_instruction_pod
}
