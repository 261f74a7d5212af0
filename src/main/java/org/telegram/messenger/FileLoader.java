/*
 * Builds the on-disk path for a message's document. The file sits in a documents folder under the
 * app's files directory and is named from the document id plus the extension of its file name.
 */
package org.telegram.messenger;

import java.io.File;

import org.telegram.tgnet.TLRPC;

public class FileLoader {

    /** The document's id with its file name's extension. */
    public static String getAttachFileName(TLRPC.Document document) {
        String name = document.fileName != null ? document.fileName : "";
        int dot = name.lastIndexOf('.');
        // A document with id 55 named report.pdf gives 55.pdf; a name with no dot, or a null name,
        // gives just 55.
        return document.id + (dot >= 0 ? name.substring(dot) : "");
    }

    public static File getPathToMessage(TLRPC.Message message) {
        if (message.document == null) {
            return null;
        }
        File documents = new File(ApplicationLoader.applicationContext.getFilesDir(), "documents");
        return new File(documents, getAttachFileName(message.document));
    }
}
