package uj

import androidx.navigation.fragment.findNavController
import fl.BaseFragment
import presentation.PresentationDestination

/** Opens [destination] as the screen's destination mapper leads to it. */
fun BaseFragment<*, *>.navigate(destination: PresentationDestination) =
    destinationMapper.map(destination).navigate(findNavController())
