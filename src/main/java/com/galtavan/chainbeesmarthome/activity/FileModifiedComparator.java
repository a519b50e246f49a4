/*
 * Orders File objects newest first, comparing their last-modified times.
 */
package com.galtavan.chainbeesmarthome.activity;

import java.io.File;
import java.util.Comparator;

final class FileModifiedComparator implements Comparator {

    final FileExplorer explorer;

    FileModifiedComparator(FileExplorer explorer) {
        this.explorer = explorer;
    }

    @Override
    public final int compare(Object firstObj, Object secondObj) {
        // Every element must be a File; anything else throws ClassCastException.
        File file1 = (File) firstObj;
        File file2 = (File) secondObj;
        // equal timestamps must compare as equal to keep the sort contract
        if (file1.lastModified() == file2.lastModified()) {
            return 0;
        }
        // For example, times 200 and 100 return -1, so the file modified at 200 sorts first, and
        // the reverse order returns 1.
        boolean file1Newer = file1.lastModified() > file2.lastModified();
        return file1Newer ? -1 : 1;
    }
}
