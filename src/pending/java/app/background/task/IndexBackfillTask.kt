/*
 * Provides two callbacks behind one owner object: get() runs one backfill pass over collection
 * groups within a document budget, and c() reacts to a chip selection by reporting the selected
 * template. In get(), each group's already stored documents are read first, overlays fill the
 * remaining budget, the merged documents are indexed, and the group's offset is advanced. The pass
 * ends when the budget is spent, no group is returned, or a group comes back a second time, and
 * get() returns how many documents were indexed. owner is cast to the type the called method
 * needs.
 */
package app.background.task

import com.google.android.material.chip.ChipGroup
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.util.Logger
import com.galdenix.wifi.ui.freeze.template.NewFreezeScheduleTemplateView
import app.background.task.k_2
import app.background.task.l_2

class IndexBackfillTask (val owner: Any) : mc.m_2<Any>, ChipGroup.c_2 {
    override fun get(): Any {
        val backfiller = owner as k_2
        val indexManager = backfiller.c.get()
        val processedCollectionGroups = HashSet<String>()
        var documentsPerCycle = backfiller.e
        // Example: with e = 50, a first group indexing 30 documents leaves 20, a second group
        // indexing 20 leaves 0, and the loop ends with 50 returned.
        while (documentsPerCycle > 0) {
            val collectionGroup = indexManager.e()
            // Ends the pass if indexManager.e() returns a group already handled in this pass, so
            // no group is processed twice in one call.
            if (collectionGroup == null || processedCollectionGroups.contains(collectionGroup)) {
                break
            }
            Logger.a("IndexBackfiller", "Processing collection: %s", collectionGroup)
            val indexManager = backfiller.c.get()
            val localDocuments = backfiller.d.get()
            val fieldIndex = indexManager.i(collectionGroup)
            val existingDocs = localDocuments.a.e(
                collectionGroup,
                fieldIndex,
                documentsPerCycle,
            )
            // Overlays are requested only for the room left in the budget; with a budget of 50 and
            // 45 stored documents, at most 5 are requested.
            val overlays = if (documentsPerCycle - existingDocs.size > 0) {
                localDocuments.c.f(
                    collectionGroup,
                    fieldIndex.e(),
                    documentsPerCycle - existingDocs.size,
                )
            } else {
                emptyMap<ic.g_2, jc.k_2>()
            }
            // Starts at -1, so when there are no overlays the max with fieldIndex.e() keeps the
            // previous batch id.
            var largestBatchId = -1
            for (overlay in overlays.values) {
                // A stored document takes precedence over an overlay for the same key, but every
                // overlay's batch id still counts towards largestBatchId.
                if (!existingDocs.containsKey(overlay.a())) {
                    existingDocs.put(overlay.a(), localDocuments.b(overlay.a(), overlay))
                }
                largestBatchId = Math.max(largestBatchId, overlay.b())
            }
            localDocuments.g(overlays, existingDocs.keys)
            val mutatedDocs = localDocuments.a(existingDocs, overlays, emptySet<ic.g_2>())
            var newIndexes = ic.e_2.a
            for (entry in mutatedDocs.entries) {
                newIndexes = newIndexes.h(entry.key, entry.value.a)
            }
            val result = l_2(largestBatchId, newIndexes)
            indexManager.a(result.b)
            // The new offset is the largest offset among the indexed documents
            var newOffset = fieldIndex
            for (document in result.b) {
                val documentOffset = FieldIndex.a_2.c(document.value as ic.d_2)
                if (documentOffset.compareTo(newOffset) > 0) {
                    newOffset = documentOffset
                }
            }
            // The batch id in the new offset never moves below the previous one, because of the
            // max with fieldIndex.e().
            val indexOffset = com.google.firebase.firestore.model.b_2(
                newOffset.f(),
                newOffset.d(),
                Math.max(result.a, fieldIndex.e()),
            )
            Logger.a("IndexBackfiller", "Updating offset: %s", indexOffset)
            indexManager.d(collectionGroup, indexOffset)
            // The budget shrinks by the number of documents indexed for this group.
            documentsPerCycle -= result.b.size()
            processedCollectionGroups.add(collectionGroup)
        }
        return backfiller.e - documentsPerCycle
    }

    /**
     * Ignores group and checkedId and reports whatever selectedTemplate() returns on each check
     * change.
     */
    override fun c(group: ChipGroup, checkedId: Int) {
        val fragment = owner as NewFreezeScheduleTemplateView
        val onTemplateSelected = fragment.onTemplateSelected
        onTemplateSelected.invoke(fragment.selectedTemplate())
    }
}
