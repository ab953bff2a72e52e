/*
 * Sorts the given contacts by name in place and splits them into runs that share a first
 * character. Each run is stored as a Section with its start index, its title character and its
 * weight, which is the number of contacts in the run. The SectionProvider methods expose these
 * runs to a scroller. findSection and findSectionPosition map an item position to its run by a
 * linear scan.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.adapter

import com.caldalia.android.ufamily.mvp.http.entity.qun.Contacts
import com.caldalia.android.ufamily.mvp.http.entity.qun.Section
import com.caldalia.android.ufamily.mvp.xl.scroller.SectionProvider

class ContactsSectionHelper(listData: MutableList<Contacts>) : SectionProvider {

    /**
     * This is the same list object as listData, so sorting it also reorders the caller's list.
     */
    private val contacts: List<Contacts> = listData
    private val sections: ArrayList<Section> = ArrayList()

    // Groups consecutive contacts by the first character of their name
    init {
        val contactsNameComparator = ContactsNameComparator()
        listData.sortWith(contactsNameComparator)
        val count = contacts.size
        var section: String? = null
        var offset = 0
        for (i in 0 until count) {
            val name = contacts[i].name
            // Empty names are grouped under '#'. They sort before every other name, so this run
            // comes first.
            val current = if (name.isEmpty()) "#" else name.substring(0, 1)
            if (section == null) {
                section = current
            }
            if (section.compareTo(current) == 0) {
                offset++
            } else {
                // For example, with Amy, Ann and Bob, at i=2 the offset is 2, which gives
                // Section(0,'A',2). After the loop, Section(2,'B',1) is added.
                sections.add(Section(i - offset, section.first(), offset))
                section = current
                offset = 1
            }
        }
        // section is still null only when the list is empty, and then no sections exist.
        if (section != null) {
            sections.add(Section(count - offset, section.first(), offset))
        }
    }

    override fun getSectionTitle(position: Int): String {
        return sections[position].title.toString()
    }

    override fun getSectionCount(): Int {
        return sections.size
    }

    override fun getSectionWeight(section: Int): Int {
        return sections[section].weight
    }

    fun findSection(position: Int): Section {
        for (s in sections) {
            // Returns the first section whose end lies past the position. Positions beyond the
            // last section fall through to the last one, and with no sections the fallback line
            // throws.
            if (position < s.index + s.weight) {
                return s
            }
        }
        return sections[sections.size - 1]
    }

    fun getSectionStartIndex(section: Int): Int {
        return sections[section].index
    }

    fun findSectionPosition(position: Int): Int {
        for ((index, s) in sections.withIndex()) {
            if (position < s.index + s.weight) {
                return index
            }
        }
        return sections.size - 1
    }

    class ContactsNameComparator : Comparator<Contacts> {
        override fun compare(o1: Contacts, o2: Contacts): Int {
            // String comparison is by character code, so uppercase initials sort before lowercase
            // ones.
            return compareValues(o1.name, o2.name)
        }
    }
}
