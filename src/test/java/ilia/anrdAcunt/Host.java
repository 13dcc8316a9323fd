package ilia.anrdAcunt;

import android.Manifest;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsProvider;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the system does for the app at its start and Robolectric leaves out. */
public final class Host {

    private Host() {}

    /**
     * Starts WorkManager, as the manifest's androidx.startup provider does on a device (Robolectric
     * installs no providers). A fresh one each test, running its work at once on an in-memory
     * database.
     */
    public static void startWorkManager() {
        Configuration cfg = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), cfg,
                new WorkManagerTaskExecutor(cfg.getTaskExecutor()), true));
    }

    private static final String DOCS = "ilia.anrdAcunt.test.documents";

    /**
     * The device's shared storage as its documents provider serves it (Robolectric has none): the
     * tree URI of the folder name, as the folder picker (ACTION_OPEN_DOCUMENT_TREE) returns it.
     */
    public static Uri documentTree(String name) {
        if (!DocsProvider.root().exists()) {
            ProviderInfo info = new ProviderInfo();
            info.authority = DOCS;
            info.exported = true;
            info.grantUriPermissions = true;
            info.readPermission = info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
            Robolectric.buildContentProvider(DocsProvider.class).create(info);
        }
        new File(DocsProvider.root(), name).mkdirs();
        return DocumentsContract.buildTreeDocumentUri(DOCS, "primary:" + name);
    }

    /** The file behind a document id ("primary:" and its path) of documentTree's storage. */
    public static File document(String docId) {
        return new File(DocsProvider.root(), docId.substring("primary:".length()));
    }

    /** Folders and files under the app's cache dir/storage, each as document "primary:path". */
    public static class DocsProvider extends DocumentsProvider {

        static File root() {
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage");
        }

        @Override
        public boolean onCreate() {
            return root().mkdirs();
        }

        @Override
        public Cursor queryRoots(String[] projection) {
            return new MatrixCursor(new String[] {DocumentsContract.Root.COLUMN_ROOT_ID});
        }

        @Override
        public Cursor queryDocument(String docId, String[] projection) {
            MatrixCursor c = new MatrixCursor(columns(projection));
            row(c, docId);
            return c;
        }

        @Override
        public Cursor queryChildDocuments(String parentId, String[] projection, String sortOrder) {
            MatrixCursor c = new MatrixCursor(columns(projection));
            for (String name : document(parentId).list())
                row(c, parentId + "/" + name);
            return c;
        }

        @Override
        public ParcelFileDescriptor openDocument(String docId, String mode, CancellationSignal signal)
                throws FileNotFoundException {
            ParcelFileDescriptor pfd = ParcelFileDescriptor.open(document(docId), ParcelFileDescriptor.parseMode(mode));
            // Closing the stream over it closes the file; Robolectric's own close of a descriptor
            // needs java.io opened to it, which JDK 17 refuses.
            return new ParcelFileDescriptor(pfd) {
                @Override
                public void close() {}
            };
        }

        @Override
        public String createDocument(String parentId, String mimeType, String name)
                throws FileNotFoundException {
            String docId = parentId + "/" + name;
            try {
                if (Document.MIME_TYPE_DIR.equals(mimeType) ? !document(docId).mkdir()
                        : !document(docId).createNewFile())
                    throw new FileNotFoundException(docId);
            } catch (IOException e) {
                throw new FileNotFoundException(e.toString());
            }
            return docId;
        }

        @Override
        public boolean isChildDocument(String parentId, String docId) {
            return docId.startsWith(parentId + "/");
        }

        private static String[] columns(String[] projection) {
            return projection != null ? projection : new String[] {Document.COLUMN_DOCUMENT_ID,
                    Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS,
                    Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};
        }

        private static void row(MatrixCursor c, String docId) {
            File f = document(docId);
            MatrixCursor.RowBuilder row = c.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, docId);
            row.add(Document.COLUMN_DISPLAY_NAME, f.getName());
            row.add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "image/jpeg");
            row.add(Document.COLUMN_FLAGS, f.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE
                    : Document.FLAG_SUPPORTS_WRITE);
            row.add(Document.COLUMN_SIZE, f.length());
            row.add(Document.COLUMN_LAST_MODIFIED, f.lastModified());
        }
    }
}
