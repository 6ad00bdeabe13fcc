/*
 * Declares a family of marker interfaces that add no methods and all extend the same type b. The
 * nested interfaces are grouped by banner, category, detail, entry, footer, group and slot names.
 */
package unnamed;

public interface AdCollectionBuffer
        extends com.google.android.gms.common.data.b {
    public interface AdBannerBuffer
            extends com.google.android.gms.common.data.b {
    }

    public interface AdCategoryBuffer
            extends com.google.android.gms.common.data.b {
    }

    public interface AdDetailBuffer
            extends com.google.android.gms.common.data.b {
    }

    public interface AdEntryBuffer
            extends com.google.android.gms.common.data.b {
    }

    public interface AdFooterBuffer
            extends com.google.android.gms.common.data.b {
    }

    public interface AdGroupBuffer
            extends com.google.android.gms.common.data.b {
    }

    /**
     * Slot is the only interface here with interfaces nested inside it. Its info and item variants
     * extend b directly, not AdSlotBuffer.
     */
    public interface AdSlotBuffer
            extends com.google.android.gms.common.data.b {
        public interface AdSlotInfoBuffer
                extends com.google.android.gms.common.data.b {
        }

        public interface AdSlotItemBuffer
                extends com.google.android.gms.common.data.b {
        }
    }
}
