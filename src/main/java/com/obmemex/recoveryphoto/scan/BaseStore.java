/*
 * Abstract holder whose subclasses expose the groups that scanned files are placed into.
 */
package com.obmemex.recoveryphoto.scan;

import java.util.List;

public abstract class BaseStore {

    public abstract List<FileGroup> getGroups();

}
