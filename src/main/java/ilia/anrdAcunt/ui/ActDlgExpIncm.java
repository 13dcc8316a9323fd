/*
 * Hosts the screen for entering or editing one expense or income document, with an optional
 * attached image kept in a folder tree the user grants through the document picker. Saving goes
 * through a choice menu: cash builds a default Bank at once, while the bank and person choices
 * open list screens whose results come back through onActivityResult before the document is
 * written. Image import, camera capture, folder re-pick after reinstall and folder change all end
 * by setting imagePath and calling loadImage, and onSaveInstanceState keeps that path across
 * recreation. The static folder and image helpers take an Activity or Context, so other screens
 * can call them too.
 */
package ilia.anrdAcunt.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.logical.ExpIncmValidator;
import ilia.anrdAcunt.util.ActCamera;
import ilia.anrdAcunt.util.ActCamera2;
import ilia.anrdAcunt.util.FloatMnuFactory;
import ilia.anrdAcunt.util.ImageGallaryMng;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.AccDocExpIncmAddInfo;
import org.jalsadex.anrdlib.logical.AccDocExpIncmBank;
import org.jalsadex.anrdlib.logical.AccDocFactory;
import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ThousandSep;

public class ActDlgExpIncm extends ActCashBase implements IFeedback, ActCamera2.ICamera2IF {
    /**
     * Activity request codes; every code handled in onActivityResult must differ from the others
     * here, or one result would reach the wrong branch.
     */
    protected static final int CActResBankId = 100;
    private static final int CActResPersonId = 101;
    /**
     * Positions in the store menu; choiceAction compares indxChoice against these, so they must
     * match the item order that FloatMnuFactory builds.
     */
    private static final int CFromCash = 0;
    private static final int CFromBanks = 1;
    private static final int CFromPersons = 2;
    /**
     * Request index for the store choice dialog, which comes back through choiceAction rather than
     * onActivityResult.
     */
    private static final int CStoreExpense = 1;


    private static final int CACT_RES_EXPENSE = 102;
    private static final int REQ_PICK_IMAGE = 801;
    private static final int REQ_MEDIA_IMG_PERMISSION = 802;
    private static final int REQ_CAMERA = 803;
    private static final int PERMISSON_CAMERA = 804;
    private static final int OPR_IMPORT_IMAGE = 805;
    private static final int OPR_MODIFY_IMAGE = 806;
    private static final int REQUEST_PICK_FOLDER_REINSTALL = 807;
    private static final int REQUEST_PICK_FOLDER_FOR_IMAGES = 808;
    private static final int REQ_CHANGE_FOLDER = 809;

    /**
     * Bundle key under which onSaveInstanceState stores imagePath and onCreate reads it back.
     */
    private static final String SAVED_IMAGE_PATH = "ActDlgExpIncm.SAVED_IMAGE_PATH";
    /**
     * Either a full URI string or a stored form that ImageGallaryMng.isFullUri rejects and
     * loadImage rebuilds against the saved folder tree; empty or null means no image.
     */
    private String imagePath = "";


    private final ActCamera2 camera = new ActCamera2(this, this);



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the saved path is restored and shown; a missing key gives null, which
        // loadImage treats as no image.
        if(savedInstanceState!=null) {
            imagePath = savedInstanceState.getString(SAVED_IMAGE_PATH);
            loadImage();
        }

        ImageView imgExpPic = findViewById(R.id.imgExpPic);
        // Three cases: a stored path that is not a full URI needs the folder re-granted, a full
        // path offers the modify menu, and no path offers the import menu.
        imgExpPic.setOnClickListener(v -> {
            if(imagePath!=null && !imagePath.isEmpty() && !ImageGallaryMng.isFullUri(imagePath))
                handleImgPathAfterReinstall(this, REQUEST_PICK_FOLDER_REINSTALL, REQ_PICK_IMAGE);
            else if(imagePath!=null && !imagePath.isEmpty()){
                MessDlg.choiceMess(this, OPR_MODIFY_IMAGE, "-1", -1, FloatMnuFactory.createModifyImgMnu(this), this);
            }
            else {//no image yet
                MessDlg.choiceMess(this, OPR_IMPORT_IMAGE, "-1", -1, FloatMnuFactory.createImportImgMnu(this), this);
            }

        });

        EditText edtExpenseName = findViewById(R.id.edtExpenseName);
        // Opens the definition list on finger-up only; returning false lets the EditText still
        // handle the touch as usual.
        edtExpenseName.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                Intent int_Expense_Defn_Lst = new Intent(this, ActExpIncmDefinitionLst.class);
                // The list receives docKind so it can show the definitions for this document kind;
                // the choice returns under CACT_RES_EXPENSE.
                int_Expense_Defn_Lst.putExtra("ActExpIncmDefinitionLst.DOC_KIND", docKind);
                startActivityForResult(int_Expense_Defn_Lst, CACT_RES_EXPENSE);
            }
            return false;
        });


    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_act_dlgexpincm);
        // On a POS device the image view is hidden, so none of the image flows can be started from
        // it.
        if(PrefMng.isPOSDevice()) {
            ImageView img = findViewById(R.id.imgExpPic);
            img.setVisibility(View.GONE);
        }
    }

    @Override
    protected EditText getEditDesc1() {
        return findViewById(R.id.edtExpenseName);
    }


    /**
     * Assumes accDoc is an AccDocExpIncmAddInfo and, when personId is the string "null", also an
     * AccDocExpIncmBank; any other type fails the cast.
     */
    @Override
    protected void fillBoxes(AccDoc accDoc) {
        super.fillBoxes(accDoc);

        EditText edtDesc = findViewById(R.id.edtDesc);
        edtDesc.setText(accDoc.getDocDesc2());

        // The stored image path is resolved against the current folder tree so a document saved
        // with a relative path can still be shown.
        imagePath = ((AccDocExpIncmAddInfo) accDoc).getImgPath(PrefMng.getFolderTree(this));
        loadImage();


        TextView txtPayStatus = findViewById(R.id.txtPayStatus);

        // The literal string "null" marks a document paid by bank or cash, the same value
        // storeExpIncmBank writes as the person id.
        if(personId.equals("null")) {
            AccDocExpIncmBank accDocBank = (AccDocExpIncmBank) accDoc;
            if(accDocBank.getBank()!=null)
                txtPayStatus.setText(getInfo() + " " + accDocBank.getBank().getDisplayBankName(this));
            else
                txtPayStatus.setText(getString(R.string.infoExpIncmUndef));
        }
        else {
            try {
                // A failure while looking up the person is shown as a message and leaves the
                // status text unset.
                txtPayStatus.setText(String.format(getString(R.string.infoExpIncmPerson), Person.createPerson(personId).getFullName()));
            } catch (Exception e) {
                MessDlg.simpleMess(this, StrPross.readableErr(e, this));
            }
        }
    }


    /**
     * Returns the expense wording only when docKind is "11"; every other kind gets the income
     * wording.
     */
    private String getInfo() {
        if(docKind.equals("11"))
            return getString(R.string.infoExpBank);
        else
            return getString(R.string.infoIncmBank);
    }

    @Override
    protected void arrangeUI() {
        EditText edtAmount = findViewById(R.id.edtAmount);
        // The watcher reformats the amount field with thousand separators as the user types.
        ThousandSep thousandSep = new ThousandSep(edtAmount);
        edtAmount.addTextChangedListener(thousandSep);

        TextView txtNameExpIncm = findViewById(R.id.txtNameExpIncm);
        String[] strArr = getResources().getStringArray(R.array.ExpIncmTlt);
        // docKind "11" selects the first title from ExpIncmTlt and "12" the second; any other kind
        // keeps the default title and label.
        if (docKind.equals("11")) {
            setTitle(strArr[0]);
            txtNameExpIncm.setText(R.string.strNameExp);
        }
        else if ((docKind.equals("12"))) {
            setTitle(strArr[1]);
            txtNameExpIncm.setText(R.string.strNameIncm);
        }

        TextView txtPayStatus = findViewById(R.id.txtPayStatus);
        // The pay status line only makes sense for a saved document, so a NEW document hides it.
        if(newChg.equals("NEW"))
            txtPayStatus.setVisibility(View.GONE);
        else if(newChg.equals("EDIT"))
            txtPayStatus.setVisibility(View.VISIBLE);


    }

    @Override
    protected void createValidator() {
        validator = new ExpIncmValidator(this);
    }

    @Override
    protected String getDesc1() {
        EditText edtDesc1 = findViewById(R.id.edtExpenseName);
        return edtDesc1.getText().toString();
    }

    @Override
    protected String getDesc2() {
        EditText edtDesc2 = findViewById(R.id.edtDesc);
        return edtDesc2.getText().toString();
    }





    @Override
    public void yesAction(int indxReq, String choice, int choicePos) {

    }

    @Override
    public void noAction(int indxReq, String choice, int choicePos) {

    }

    @Override
    public void datesSelected(int startOrserial, int endOrTime, String date1, String date2) {

    }

    /**
     * Runs after a successful save: flags the related lists for refresh so they reload, records an
     * inserted expense when docKind is "11", then shows the success toast.
     */
    @Override
    public void notifyLists() {
        UIRefresher.setActExpIncmLst(true);
        UIRefresher.setActHolderReport(true);
        UIRefresher.setActPersonTran(true);
        UIRefresher.setActPersonLst(true);
        UIRefresher.setActDailyBook(true);
        if (docKind.equals("11"))
            PrefMng.saveExpenseInserted(this);

        Toast.makeText(this, getSuccessMess(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Protected so a subclass can show a different message after saving.
     */
    protected int  getSuccessMess() {
        return R.string.docSaved;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.store) {
            // When the demo limit is passed the tap is consumed and nothing is saved.
            if(LocalPurchaseMng.isDemoLimitPassed(this))
                return true;

            getFloatMnu();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Expense and income documents get different payment menus under the same request index; other
     * kinds show no menu.
     */
    private void getFloatMnu() {
        if(docKind.equals("11")) {
            MessDlg.choiceMess(this, CStoreExpense, "-1",
                    0, FloatMnuFactory.createPayExpense(this), this);
        }
        else if(docKind.equals("12")) {
            MessDlg.choiceMess(this, CStoreExpense, "-1",
                    0, FloatMnuFactory.createPayIncome(this), this);
        }
    }

    @Override
    public void choiceAction(int indxReq, int indxChoice, String tag, int position) {
        if (indxReq == CStoreExpense) {
            if(indxChoice == CFromCash) {
                // Cash needs no picker: a Bank is built from the default cash name and account
                // number and the document is stored right away.
                try {
                    Bank bank = Bank.createBankFromName(Bank.getDefaultCash(this),
                            Bank.getDefaultCashAccNO(this), null, "");
                    storeExpIncmBank(bank);
                } catch (Exception e) {
                    MessDlgPrv.simpleMess(this, StrPross.readableErr(e, this));
                }
                return;
            }
            else if(indxChoice == CFromBanks) {
                // Bank and person choices only launch a picker; the save happens later in
                // onActivityResult once a choice returns.
                Intent int_AccBanksLst = new Intent(this, ActBanksLst.class);
                int_AccBanksLst.putExtra("ActBanksLst.CShowMode", "1");
                startActivityForResult(int_AccBanksLst, CActResBankId);
            }
            else if(indxChoice == CFromPersons) {
                Intent int_PersonList = new Intent(this, ActPersonsLst.class);
                int_PersonList.putExtra("ActPersonsLst.CPos", position);
                int_PersonList.putExtra("ActPersonsLst.CActState", 2);
                startActivityForResult(int_PersonList, CActResPersonId);
            }
        }

        else if(indxReq == OPR_IMPORT_IMAGE) {
            // Gallery import first makes sure a folder tree is saved, then opens the image picker,
            // whose result arrives under REQ_PICK_IMAGE.
            if(indxChoice == 0) {//from gallery
                pickFolderForSavingOrGallery(REQUEST_PICK_FOLDER_FOR_IMAGES, getString(R.string.str_pick_folder_gallery),
                        this, REQ_PICK_IMAGE);
            }
            else if(indxChoice == 1) {//from camera
                ActCamera.Companion.showCameraAct(this, PERMISSON_CAMERA, REQ_CAMERA);
            }
        }
        else if(indxReq == OPR_MODIFY_IMAGE) {
            if(indxChoice == 0) {//from gallery
                pickFolderForSavingOrGallery(REQUEST_PICK_FOLDER_FOR_IMAGES, getString(R.string.str_pick_folder_gallery),
                        this, REQ_PICK_IMAGE);
            }
            else if(indxChoice == 1) {//from camera
                ActCamera.Companion.showCameraAct(this, PERMISSON_CAMERA, REQ_CAMERA);
            }
            else if(indxChoice == 2) {//delete image
                imagePath = "";
                loadImage();
            }
            else if(indxChoice == 3) {//show full screen image
                Intent int_ImageView = new Intent(this, ActImageView.class);
                int_ImageView.putExtra("ActImageView.IMAGE_PATH", imagePath);
                startActivity(int_ImageView);
            }
            else if(indxChoice == 4) {//show file path
                MessDlg.simpleMess(this, imagePath);
            }
            else if(indxChoice == 5){//change folder
                // The chosen tree returns under REQ_CHANGE_FOLDER and is handed to
                // ImageGallaryMng.changeTreeFolder.
                showOpenDocIntentTree(REQ_CHANGE_FOLDER, this);
            }

        }
    } //choice action

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(requestCode == CActResBankId && resultCode == Activity.RESULT_OK) {
            String cashBankName = data.getStringExtra("ActBanksLst.CChosenBank_Cash");
            Bank bank;

            try {
                // The returned name is turned back into a Bank before storing; a lookup failure is
                // shown as a message and nothing is saved.
                bank = Bank.createBank(cashBankName, null);
                storeViaBank(bank);
            } catch (Exception e) {
                MessDlg.simpleMess(this, StrPross.readableErr(e, this));
            }
        }//CActResBankId


        else if(requestCode == CActResPersonId && resultCode == Activity.RESULT_OK) {
            // The chosen person replaces personId before the base save runs, so the document is
            // stored against that person.
            personId = data.getStringExtra("ActPersonsLst.CChosenPersonId");
            store_CashBase();
        }

        else if(requestCode == CACT_RES_EXPENSE && resultCode == Activity.RESULT_OK) {
            String expense = data.getStringExtra("ActExpIncmDefinitionLst.SEL_EXPENSE");
            EditText edtExpenseName = findViewById(R.id.edtExpenseName);
            edtExpenseName.setText(expense);
        }

        else if(requestCode == REQ_PICK_IMAGE && resultCode == RESULT_OK) {
            try {

                Uri pickedUri = data.getData();
                if (pickedUri == null)
                    throw new Exception("pickedUri is NULL");



                // The picked image is copied into the saved folder tree, and the path of the copy,
                // not of the source, is kept with the document.
                Uri privateUri = copyImageToPrivateStorage(this, pickedUri);

                imagePath = privateUri.toString();

                loadImage();


            } catch (Exception e) {
                MessDlg.simpleMess(this, StrPross.readableErr(e, this));
            }
        }


        else if(requestCode == REQ_CAMERA && resultCode == Activity.RESULT_OK) {
            // The camera screen returns the URI of the picture it took in the extra read here.
            imagePath = data.getStringExtra("ActCamera.TAKEN_IMG_URI");
            loadImage();
        }

        else if(requestCode == REQ_CHANGE_FOLDER && resultCode == RESULT_OK) {
            try {
                // A false result stops here and leaves the shown image as it was.
                if(!ImageGallaryMng.changeTreeFolder(data, this))
                    return;

                loadImage();

            } catch (Exception e) {
                MessDlg.simpleMess(this, StrPross.readableErr(e, this));
            }
        }
        else if (requestCode == REQUEST_PICK_FOLDER_REINSTALL && resultCode == RESULT_OK) {
            try {
                // Returns false when the chosen tree is rejected; only an accepted tree reloads
                // the image, which rebuilds a relative path against the new tree.
                if(!handleFolderReinstall(data, this))
                    return;

                loadImage();

            } catch (Exception e) {
                MessDlg.simpleMess(this, StrPross.readableErr(e, this));
            }
        }
        else if (requestCode == REQUEST_PICK_FOLDER_FOR_IMAGES && resultCode == RESULT_OK) {
            handlePickForlderForImages(data, this);
        }


        else
            super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Rejects DCIM and the exact Pictures or Download folders, then takes a persistable read and
     * write grant so access survives restarts, and saves the tree for later path rebuilding.
     */
    public static boolean handleFolderReinstall(Intent data, Activity activity) {
            Uri treeUri = data.getData();
            if(!isTreeAcceptable(activity, treeUri))
                return false;
            activity.getContentResolver().takePersistableUriPermission(
                    treeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );
            PrefMng.saveFolderTree(activity, treeUri.toString());

            return true;
    }

    /**
     * Same acceptance, grant and save steps as handleFolderReinstall, followed at once by the
     * image picker under REQ_PICK_IMAGE; errors are shown on the given activity.
     */
    public static void handlePickForlderForImages(Intent data, Activity activity) {
        try {
            Uri treeUri = data.getData();
            if (!isTreeAcceptable(activity, treeUri))
                return;
            activity.getContentResolver().takePersistableUriPermission(
                    treeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );
            PrefMng.saveFolderTree(activity, treeUri.toString());
            ImageGallaryMng.showImagePickIntent2(activity, REQ_PICK_IMAGE);

        } catch (Exception e) {
            MessDlg.simpleMess(activity, StrPross.readableErr(e, activity));
        }
    }

    @Override
    protected AccDoc getAccDocument(String edtInDateVal, String value2, String value3, String amount1,
                                    String descDesc1, String descDesc2, String descDesc3) throws Exception {

        // Builds the document with id "-1" and the current imagePath, so the image link is saved
        // together with the entry fields.
        AccDocExpIncmAddInfo accDocExpIncm = new AccDocExpIncmAddInfo("-1",
                personId,
                this.invoiceId,
                docKind,
                edtInDateVal,
                value2,
                value3,
                amount1,
                descDesc1,
                descDesc2,
                descDesc3,
                validator, aInTime, "", "", 0,
                imagePath
                );

        return accDocExpIncm;
    }



    /**
     * The tree URI names a folder tree, not a document, so it is first turned into the document
     * URI of the tree root; createDocument then adds the file there and a null result is raised as
     * an exception.
     */
    public static Uri createFileInTree(Context context, Uri treeUri, String fileName, String mimeType) throws Exception {
        Uri treeDocumentUri = DocumentsContract.buildDocumentUriUsingTree(
                treeUri,
                DocumentsContract.getTreeDocumentId(treeUri)
        );

        Uri docUri = DocumentsContract.createDocument(
                context.getContentResolver(),
                treeDocumentUri,
                mimeType,
                fileName
        );

        if (docUri == null) {
            throw new Exception("Unable to create file in selected folder.");
        }

        return docUri;
    }

    /**
     * Prefers the type the content resolver reports and otherwise guesses from the file extension
     * in the URI; that guess can itself return null, which callers must accept.
     */
    public static String getMimeType(Context context, Uri uri) {
        String mimeType = context.getContentResolver().getType(uri);
        if (mimeType != null) return mimeType;

        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }

        return "image/*"; // fallback
    }

    public static String getExtensionFromMime(String mimeType) {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }

    /**
     * Compares document ids by prefix: with tree id "primary:Receipts" and source id
     * "primary:Receipts/a.jpg" the result is true, and any lookup failure yields false.
     */
    public static boolean isUriInsideTree(Context context, Uri sourceUri, Uri treeUri) {
        System.out.println("***sourceUri: "+sourceUri);
        System.out.println("***treeUri: "+treeUri);
        DocumentFile treeDoc = DocumentFile.fromTreeUri(context, treeUri);
        DocumentFile sourceDoc = DocumentFile.fromSingleUri(context, sourceUri);

        System.out.println("***10");
        if (treeDoc == null || sourceDoc == null) return false;
        System.out.println("***11");
        try {
            String treeId = DocumentsContract.getTreeDocumentId(treeUri);
            String srcId = DocumentsContract.getDocumentId(sourceDoc.getUri());
            System.out.println("***srcId:"+srcId);
            System.out.println("***treeId:"+treeId);
            return srcId != null && treeId != null && srcId.startsWith(treeId);
        } catch (Exception e) {
            System.out.println("***EX:"+e.getMessage());
            return false;
        }
    }

    /**
     * A folder whose URI contains dcim, in any case, is left alone; elsewhere a .nomedia file is
     * created once, which tells the Android media scanner to leave the folder out of galleries.
     */
    public static void ensureNoMedia(Context context, Uri imagesFolderUri) {
        if(imagesFolderUri.toString().toLowerCase().contains("dcim"))
            return;

        DocumentFile imagesFolder = DocumentFile.fromTreeUri(context, imagesFolderUri);
        if (imagesFolder == null) return;

        DocumentFile nomedia = imagesFolder.findFile(".nomedia");
        if (nomedia == null) {
            imagesFolder.createFile("application/octet-stream", ".nomedia");
        }
    }

    /**
     * A stored path that is not a full URI is rebuilt against the saved folder tree and written
     * back to imagePath, so later saves keep the full form.
     */
    private void loadImage() {
        System.out.println("***imagePath:"+imagePath);
        ImageView imgExpPic = findViewById(R.id.imgExpPic);
        if(imagePath!=null && !imagePath.isEmpty()) {
            if(!ImageGallaryMng.isFullUri(imagePath))
                imagePath = ImageGallaryMng.rebuildImgPath(PrefMng.getFolderTree(this), imagePath);
            ImageGallaryMng.loadSingleImage(imgExpPic, Uri.parse(imagePath));
        }
        else {
            // With no image the grey placeholder is shown, which is also how a cleared image
            // appears.
            imgExpPic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_grey_new));
        }
    }

    /**
     * Copies an image into the folder tree saved in PrefMng and returns the new file's URI; images
     * wider than 2048 pixels are decoded, scaled down and re-encoded, and narrower ones are copied
     * byte for byte.
     */
    public static  Uri copyImageToPrivateStorage(Context context, Uri sourceUri) throws Exception {
        Uri imagesFolderUri = Uri.parse(PrefMng.getFolderTree(context));

        ensureNoMedia(context, imagesFolderUri);

        String mimeType = getMimeType(context, sourceUri); // e.g., "image/jpeg", "image/png", "image/heic"
        String extension = getExtensionFromMime(mimeType); // e.g., "jpg", "png", "heic"

        // A null or unknown MIME type leaves no extension, so the file is named .jpg.
        if (extension == null) extension = "jpg"; // fallback

        // read only the image size first
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the size is read and no pixels are allocated; if decoding
        // fails, outWidth stays -1 and the image takes the plain copy path.
        options.inJustDecodeBounds = true;

        try (InputStream in = context.getContentResolver().openInputStream(sourceUri)) {
            BitmapFactory.decodeStream(in, null, options);
        }

        int width = options.outWidth;
        int height = options.outHeight;

        // A resized image other than PNG is written as JPEG, so it is named and typed as JPEG.
        if (width > 2048 && !"image/png".equals(mimeType)) {
            mimeType = "image/jpeg";
            extension = "jpg";
        }

        // The name carries the current time in milliseconds, so two imports get distinct names
        // unless they fall in the same millisecond.
        String fileName = "img_" + System.currentTimeMillis() + "." + extension;

        Uri targetUri = createFileInTree(context, imagesFolderUri, fileName, mimeType);

        if (width > 2048) {
            // Width and height share one factor to keep the aspect ratio: 4096 x 3072 gives scale
            // 0.5 and a 2048 x 1536 result.
            float scale = 2048f / width;
            int newWidth = (int) (width * scale);
            int newHeight = (int) (height * scale);

            Bitmap originalBitmap;
            try (InputStream in = context.getContentResolver().openInputStream(sourceUri)) {
                originalBitmap = BitmapFactory.decodeStream(in);
            }

            if (originalBitmap == null) throw new Exception("Failed to decode bitmap for resizing");

            Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
            // EXIF rotation is applied only on this re-encoded path; a byte copy keeps the
            // source's EXIF data inside the file.
            resizedBitmap = ImageGallaryMng.applyExifRotation(sourceUri, resizedBitmap);

            try (OutputStream out = context.getContentResolver().openOutputStream(targetUri)) {
                // PNG stays PNG and everything else becomes JPEG at quality 90, matching the type
                // and extension chosen above.
                resizedBitmap.compress(mimeType != null && mimeType.equals("image/png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }

            // Both bitmaps are recycled only after the output stream is closed, freeing their
            // memory before the URI is returned.
            originalBitmap.recycle();
            resizedBitmap.recycle();
        } else {
            try (
                    InputStream in = context.getContentResolver().openInputStream(sourceUri);
                    OutputStream out = context.getContentResolver().openOutputStream(targetUri)

            ) {
                // Plain 4 KB buffered copy; read returns -1 at end of stream, and both streams are
                // closed by the try-with-resources.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }

        return targetUri;
    }


    protected void storeViaBank(Bank bank) {
        try {
            storeExpIncmBank(bank);
        } catch (Exception e) {
            MessDlg.simpleMess(this, StrPross.readableErr(e, this));
        }
    }

    /**
     * Writes a document paid through the given bank or cash; any failure is shown as a message and
     * the screen stays open.
     */
    private void storeExpIncmBank(Bank bank) {
        try {

            String edtInDateVal = getEdtInDateVal();
            EditText edtAmount = findViewById(R.id.edtAmount);
            String amount = edtAmount.getText().toString();
            String descDesc1 = getDesc1();
            String descDesc2 = getDesc2();
            String descDesc3 = getDocDesc3();
            AccDocExpIncmBank accDocExpIncmBank;

            // Only a new document gets its time from the entered date; an edit keeps the aInTime
            // it already had.
            if (newChg.equals("NEW"))
                aInTime = Tools.getTime(this, edtInDateVal);

            // The person id is the string "null", which fillBoxes later reads as a bank document;
            // the entered date is passed in two positions.
            accDocExpIncmBank = new AccDocExpIncmBank("-1",
                    bank,
                    "null",
                    invoiceId,
                    docKind,
                    edtInDateVal,
                    "",
                    edtInDateVal,
                    amount,
                    descDesc1,
                    descDesc2,
                    descDesc3,
                    validator, aInTime, "", "", 0,
                    imagePath
            );

            // Deleting the old document and inserting the new one share one transaction, so a
            // failing insert rolls back the delete and the edit never loses the original.
            DBConn.getWritableDB().beginTransaction();
            try {
                if (newChg.equals("EDIT")) {
                    AccDoc accDoc = AccDocFactory.createAccDoc(docID);
                    accDoc.deleteDoc();
                }

                applyDBCommands(accDocExpIncmBank);

                try {
                    // This update runs inside the transaction, but its failure is swallowed so the
                    // document still commits.
                    updateTxtAuto_DB(descDesc1);
                } catch (Exception e) {
                    // a failure here does not block saving the document
                }

                // Reached only when every step above succeeded; endTransaction in the finally
                // block commits in that case and rolls back otherwise.
                DBConn.getWritableDB().setTransactionSuccessful();
            } finally {
                DBConn.getWritableDB().endTransaction();
            }

            // The lists are flagged and the screen closed only after a successful commit.
            notifyLists();
            finish();
        } catch (Exception e) {
            MessDlgPrv.simpleMess(this, StrPross.readableErr(e, this));
        }
    }

    /**
     * Protected hook that performs the database write inside the transaction; a subclass can
     * replace it.
     */
    protected void applyDBCommands(AccDocExpIncmBank accDocExpIncmBank) {
        accDocExpIncmBank.insertToDB();
    }

    @Override
    protected void updateTxtAuto_DB(String descDesc1) {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When Tools.isPermissionGranted returns true for the camera or media request code,
        // handling stops here; other codes go to the base class.
        if(Tools.isPermissionGranted(this, requestCode, PERMISSON_CAMERA, grantResults, R.string.give_permission_camera_expense))
            return;
        if(Tools.isPermissionGranted(this, requestCode, REQ_MEDIA_IMG_PERMISSION, grantResults, R.string.give_permission_media))
            return;


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the current image path so onCreate can restore and show it after recreation.
        outState.putString(SAVED_IMAGE_PATH, imagePath);
    }

    @Override
    public void showImage(String imgPath) {
        imagePath = imgPath;
        loadImage();
    }


    /**
     * Reuses the folder-or-gallery flow with the reinstall wording; the tree comes back under the
     * first code and the image under the second.
     */
    public static void handleImgPathAfterReinstall(Activity activity, int changeGallaryFolder,int importImageResultCode) {
        pickFolderForSavingOrGallery(changeGallaryFolder, activity.getString(R.string.str_pick_folder_reinstall),
                activity, importImageResultCode);
    }

    /**
     * With a folder already saved the image picker opens at once; otherwise a message is shown and
     * the tree picker opens when it is dismissed.
     */
    public static void pickFolderForSavingOrGallery(int resultCode, String strReason, Activity activity, int actionResultCode) {
        String folderUriStr = PrefMng.getFolderTree(activity);
        if(folderUriStr!=null && !folderUriStr.isEmpty()) { //already ok
            ImageGallaryMng.showImagePickIntent2(activity, actionResultCode);
            return;
        }
        MessDlgPrv.simpleMess(activity, strReason, (dialog, which) ->	{
            showOpenDocIntentTree(resultCode, activity);
        });
    }


    /**
     * Returns false when a folder is already saved so the caller can go on, and true when it has
     * started the prompt and the caller must wait for the result.
     */
    public static boolean pickFolderForSaving(int resultCode, String strReason, Activity activity) {
        String folderUriStr = PrefMng.getFolderTree(activity);
        if(folderUriStr!=null && !folderUriStr.isEmpty()) {
            return false;
        }
        MessDlgPrv.simpleMess(activity, strReason, (dialog, which) ->	{
            showOpenDocIntentTree(resultCode, activity);
        });
        return true;
    }


    /**
     * Drops everything up to the first colon and a following raw:/ prefix, then lower-cases:
     * "primary:DCIM/Camera" becomes "dcim/camera"; an id without a colon is kept whole.
     */
    private static String normalizePath(String rawPath) {
        int colon = rawPath.indexOf(":");
        String path = rawPath.substring(colon + 1);
        if (path.startsWith("raw:/")) {
            path = path.substring(5);
        }
        return path.toLowerCase(Locale.ROOT).trim();
    }

    /**
     * Matches DCIM itself and any folder below it; an id that cannot be read counts as no match.
     */
    public static boolean isDCIMOrSubfolder(Uri treeUri) {
        try {
            String path = normalizePath(DocumentsContract.getTreeDocumentId(treeUri));
            return path.equals("dcim") || path.startsWith("dcim/");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only when the normalized id is exactly pictures or download; their subfolders are
     * accepted.
     */
    public static boolean isExactPicturesOrDownloadOrRoot(Uri treeUri) {
        try {
            String path = normalizePath(DocumentsContract.getTreeDocumentId(treeUri));
            if (path.equals("pictures") || (path.equals("download"))) return true;
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Shows the rejection message itself, so callers only need to stop when it returns false.
     */
    public static boolean isTreeAcceptable(Context context, Uri treeUri) {
        if (isDCIMOrSubfolder(treeUri) || isExactPicturesOrDownloadOrRoot(treeUri)) {
            MessDlg.simpleMess(context, context.getString(R.string.image_tree_not_ok));
            return false;
        }

        return true;
    }


    /**
     * The read, write and persistable flags are requested so that takePersistableUriPermission can
     * later keep the granted tree.
     */
    public static void showOpenDocIntentTree(int reqPickFolder, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        activity.startActivityForResult(intent, reqPickFolder);
    }

}
