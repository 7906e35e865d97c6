package app.core.client.screens.people

import com.norreno.mangajap.models.Staff

/** Orders manga staff by the manga's start date, then title. */
class MangaStaffComparator : Comparator<Staff> by compareBy({ it.manga?.startDate }, { it.manga?.canonicalTitle })

/** Orders anime staff by the anime's start date, then title. */
class AnimeStaffComparator : Comparator<Staff> by compareBy({ it.anime?.startDate }, { it.anime?.canonicalTitle })
