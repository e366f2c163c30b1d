package com.zaldafen.octopus.file

import java.util.Comparator

//comparator to sort files by date (newest first), folders will be sorted by name and placed first
class fileCompare: Comparator<Files>{

    override fun compare(p0: Files, p1: Files): Int {

        if (p0.type == "folder"){

            if (p1.type == "folder"){

                // Two folders sort by name ascending.
                return p0.name!!.compareTo(p1.name!!)

            }
            else{
                return -1
            }
        }
        else{

            if (p1.type == "folder"){

                return 1

            }
            else{

                // Negated so newer dates come first: dates 200 and 100 give -1.
                return p0.date!!.compareTo(p1.date!!) * -1

            }
        }

    }


}
