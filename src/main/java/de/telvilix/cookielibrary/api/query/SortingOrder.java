/*
 * Two fixed sort directions, whose URL keys are asc and desc.
 */
package de.telvilix.cookielibrary.api.query;

/**
 * used to set the order of data
 */
public interface SortingOrder {

    SortingOrder ASCENDING = new Ascending();
    SortingOrder DESCENDING = new Descending();

    String getURLKey();

    class Ascending implements SortingOrder {

        /**
         * The private constructors stop code outside this interface from creating instances, so
         * ASCENDING and DESCENDING can be compared by identity.
         */
        private Ascending() {}

        @Override
        public String getURLKey() {
            return "asc";
        }
    }

    class Descending implements SortingOrder {

        private Descending() {}

        @Override
        public String getURLKey() {
            return "desc";
        }
    }
}
