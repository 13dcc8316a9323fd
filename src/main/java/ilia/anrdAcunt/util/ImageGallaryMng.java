/*
 * Static helpers for picking, decoding and showing images. A screen starts a picker with
 * showImagePickIntent or showImagePickIntent2, turns the returned Uri into a file path with
 * pickedImageFileName, and shows it with loadSingleImage. loadSingleImage decodes on a new thread
 * through getBitmapResized and hands the bitmap to the view's UI thread. Every decode goes through
 * applyExifRotation so the picture is turned upright, and the sample size comes from the byte
 * length measured against three size thresholds. rebuildImgPath, isFullUri and changeTreeFolder
 * deal with images kept under a document tree the user granted, whose Uri is saved through
 * PrefMng.
 */
package ilia.anrdAcunt.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import ilia.anrdAcunt.ui.ActDlgExpIncm;
import ilia.anrdAcunt.ui.R;

import java.io.File;
import java.io.InputStream;

import org.jalsadex.anrdlib.util.MessDlg;

public class ImageGallaryMng {

    /**
     * On API 33 and up this opens the system photo picker, which needs no storage permission;
     * older versions use ACTION_PICK on the external MediaStore images.
     */
    public static void showImagePickIntent2(Activity act,int imgReqCode) {
        Intent imgIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            imgIntent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            imgIntent.setType("image/*");
        }
        else {
            imgIntent=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }

        act.startActivityForResult(imgIntent,imgReqCode);
    }

    /**
     * Checks the permission the running API level requires before opening ACTION_PICK:
     * READ_MEDIA_IMAGES from 33, READ_EXTERNAL_STORAGE from 30 to 32, none below 30. When
     * Tools.permissionGiven returns false no picker starts, and nothing is returned to tell the
     * caller so.
     */
    public static void showImagePickIntent(Activity act,int imgReqCode,int getImageReqPermReqCode) {
        Intent imgIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Tools.permissionGiven(act,android.Manifest.permission.READ_MEDIA_IMAGES, getImageReqPermReqCode, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES})) {
                imgIntent=new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                act.startActivityForResult(imgIntent,imgReqCode);
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Tools.permissionGiven(act,android.Manifest.permission.READ_EXTERNAL_STORAGE, getImageReqPermReqCode, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE})) {
                imgIntent=new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                act.startActivityForResult(imgIntent,imgReqCode);
            }
        }
        else {
            imgIntent=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            act.startActivityForResult(imgIntent,imgReqCode);
        }

    }

    public static String pickedImageFileName(Context con,Intent resIn) {
        Uri selIm=resIn.getData();
        return(ImageGallaryMng.pickedImageFileName(con,selIm));
    }

    /**
     * Asks the content resolver for the MediaStore DATA column of the Uri and returns the first
     * row's value, a file path; the cursor is closed even if reading fails.
     */
    public static String pickedImageFileName(Context con,Uri imUri) {
        String path;
        String [] filePath={MediaStore.Images.Media.DATA};
        Cursor cCursor=con.getContentResolver().query(imUri,filePath,null,null,null);
        try {
            cCursor.moveToFirst();
            int colInd=cCursor.getColumnIndex(filePath[0]);
            path=cCursor.getString(colInd);
        } finally {
            cCursor.close();
        }
        return(path);
    }

    /**
     * Byte thresholds shared by both sample-size tables; the middle one works out to 1572864.
     */
    private static final long EXTRA_LARGE_IMAGE_SIZE=9961472L; //9.5M
    private static final long LARGE_IMAGE_SIZE=201326592/128; //1.5M
    private static final long MID_IMAGE_SIZE=153600L; //150K

    /**
     * Picks a BitmapFactory inSampleSize from the file's byte length, one power of two per band. A
     * 2000000-byte file is above 1572864 but not above 9961472, so it gets 16 and decodes at 1/16
     * of its width and height.
     */
    public static int getInSampleSizeCache(long fileSize) {
        int inSampleSize;
        if(fileSize > EXTRA_LARGE_IMAGE_SIZE)
            inSampleSize=32;
        else if(fileSize > LARGE_IMAGE_SIZE)
            inSampleSize=16;
        else if(fileSize > MID_IMAGE_SIZE)
            inSampleSize=8;
        else
            inSampleSize=4;
        return(inSampleSize);
    }

    /**
     * Same bands as getInSampleSizeCache with each factor halved, so previews keep twice the width
     * and height. The 2000000-byte file gets 8 here, and anything up to 153600 bytes gets 2.
     */
    private static int getInSampleSizePreview(long fileSize) {
        int inSampleSize;
        if(fileSize > EXTRA_LARGE_IMAGE_SIZE)
            inSampleSize=16;
        else if(fileSize > LARGE_IMAGE_SIZE)
            inSampleSize=8;
        else if(fileSize > MID_IMAGE_SIZE)
            inSampleSize=4;
        else
            inSampleSize=2;
        return(inSampleSize);
    }

    // Halves the size until it fits, doubling the sample size each time
    private static int getInSampleSizePreview(int size,int quality) {
        // For example 5000 becomes 2500 then 1250, returning 4; any size up to 2048 returns 1.
        int ret=1;
        while(size > 2048) {
            size=size/2;
            ret=ret*2;
        }
        return(ret);
    }

    public static Bitmap getBitmap(String imgFPath) {
        BitmapFactory.Options opt;
        Bitmap bm;
        opt=new BitmapFactory.Options();
        // inScaled false keeps the decode at the file's own pixel size, with no density scaling.
        opt.inScaled=false;

        bm=BitmapFactory.decodeFile(imgFPath, opt);
        bm=applyExifRotation(imgFPath,bm);
        return(bm);
    }

    /**
     * Returns false only for a png, jpg, jpeg or bmp extension, in any case, on a file of at most
     * 15728640 bytes; "a/B.JPG" yields "jpg". With no dot, lastIndexOf gives -1 and the whole path
     * is compared as the extension.
     */
    public static boolean isNotValidPhoto(File fImage) {
        String []validExts=new String[]{"png","jpg","jpeg","bmp"};
        String strPth=fImage.getPath();
        String ext=strPth.substring(strPth.lastIndexOf('.')+1).toLowerCase();
        for(int i=0;i<validExts.length;i++)
            if(validExts[i].equals(ext)) {
                return(fImage.length() > 15728640L);
            }
        return(true);
    }

    public static Bitmap getBitmapResized(String imgFPath) {
        BitmapFactory.Options opt;
        Bitmap bm;

        File fImage=new File(imgFPath);
        opt=new BitmapFactory.Options();
        // File.length() gives 0 for a missing file, which lands in the smallest band.
        opt.inSampleSize=ImageGallaryMng.getInSampleSizePreview(fImage.length());

        bm=BitmapFactory.decodeFile(imgFPath, opt);
        bm=applyExifRotation(imgFPath,bm);
        return(bm);
    }

    /**
     * A null stream or any error returns null, so callers must accept a null bitmap. The sample
     * size comes from the content's declared length, or available() when that is unknown.
     */
    public static Bitmap getBitmapResized(Uri imgURI) {
        System.out.println("***getBitmapResizedURI:"+imgURI);
        InputStream fImage;
        try {
            fImage=AppJalsadex.getContext().getContentResolver().openInputStream(imgURI);
            if(fImage==null) {
                System.out.println("***isNulllllllllllllllll");
                return(null);
            }
            AssetFileDescriptor afd=AppJalsadex.getContext().getContentResolver().openAssetFileDescriptor(imgURI,"r");
            long byteLeng=(afd!=null && afd.getLength()>=0) ? afd.getLength() : fImage.available();
            if(afd!=null)
                afd.close();
            BitmapFactory.Options opt=new BitmapFactory.Options();
            opt.inSampleSize=getInSampleSizePreview(byteLeng);

            Bitmap bmp=BitmapFactory.decodeStream(fImage,null,opt);
            fImage.close();
            // The stream has been read through by decodeStream, so applyExifRotation opens the Uri
            // again to read the EXIF data.
            return(applyExifRotation(imgURI,bmp));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("****EXP");
        }
        return(null);
    }

    /**
     * Decodes off the UI thread and posts setImageBitmap back through View.post, since the view
     * may only be touched on its own thread; a null result clears the image. Each call starts its
     * own thread, so with several calls on one view the image from whichever decode finishes last
     * stays.
     */
    public static void loadSingleImage(ImageView imgLoadInto,String imgPath) {
        new Thread(()->{
            Bitmap bitmapRes = ImageGallaryMng.getBitmapResized(imgPath);
            imgLoadInto.post(() -> {
                imgLoadInto.setImageBitmap(bitmapRes);
            });
        }).start();
    }

    public static void loadSingleImage(ImageView imgLoadInto,Uri imgPath) {
        new Thread(()->{
            System.out.println("***A");
            Bitmap bitmapRes = ImageGallaryMng.getBitmapResized(imgPath);
            System.out.println("***B");
            imgLoadInto.post(() -> {
                imgLoadInto.setImageBitmap(bitmapRes);
            });
            System.out.println("***C");
        }).start();
    }

    /**
     * Like loadSingleImage but through getBitmap, with no downsampling, so the file is decoded at
     * every pixel.
     */
    public static void loadSingleImageOriginal(ImageView imgLoadInto,String imgPath) {
        new Thread(()->{
            Bitmap bitmapRes = ImageGallaryMng.getBitmap(imgPath);
            imgLoadInto.post(() -> {
                imgLoadInto.setImageBitmap(bitmapRes);
            });
        }).start();
    }

    /**
     * Reads the orientation tag from the file. Only the three plain rotations turn the bitmap; a
     * normal, missing or mirrored tag returns it unchanged. Any failure, such as an unreadable
     * file, also returns the input as it is.
     */
    private static Bitmap applyExifRotation(String imgPath,Bitmap imgBitmap) {
        try {
            int degree;
            ExifInterface imgExif = new ExifInterface(imgPath);
            int imgOrientation=imgExif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            switch (imgOrientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    return(imgBitmap);
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree=90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree=180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree=270;
                    break;
                default:
                    return(imgBitmap);
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // The filter flag smooths pixels while rotating; width and height swap for 90 and 270.
            return(Bitmap.createBitmap(imgBitmap, 0, 0, imgBitmap.getWidth(), imgBitmap.getHeight(),matrix,true));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return(imgBitmap);
        }
    }

    /**
     * Content Uris are read through a stream, other schemes through the Uri's path as a file. A
     * tag other than the three rotations leaves degree at 0, so createBitmap gets an identity
     * matrix. A null bitmap throws at getWidth, and the catch returns it as null.
     */
    public static Bitmap applyExifRotation(Uri imgURI,Bitmap imgBitmap) {
        if(imgBitmap==null)
            System.out.println("***BMP NULLLLLLLLLLLLLL");
        try {
            int degree;
            ExifInterface imgExif;
            InputStream imgStr;
            if (ContentResolver.SCHEME_CONTENT.equals(imgURI.getScheme())) {
                imgStr = AppJalsadex.getContext().getContentResolver().openInputStream(imgURI);
                imgExif = new ExifInterface(imgStr);
                imgStr.close();
            } else {
                imgExif = new ExifInterface(imgURI.getPath());
            }

            int imgOrientation=imgExif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            switch (imgOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree=90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree=180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree=270;
                    break;
                default:
                    degree=0;
                    break;
            }

            Matrix matrix = new Matrix();
            if(degree!=0)
                matrix.postRotate(degree);
            return(Bitmap.createBitmap(imgBitmap, 0, 0, imgBitmap.getWidth(), imgBitmap.getHeight(),matrix,true));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return(imgBitmap);
        }
    }

    /**
     * An empty tree Uri returns imgPath as is; otherwise imgPath is used as the document id under
     * the tree. Any failure, including a null treePickUri, also returns imgPath.
     */
    public static String rebuildImgPath(String treePickUri,String imgPath) {
        try {
            if(treePickUri.isEmpty()) {
                return(imgPath);
            }
            else
                return(DocumentsContract.buildDocumentUriUsingTree(Uri.parse(treePickUri), imgPath).toString());
        }
        catch (Exception ex) {
            return(imgPath);
        }
    }

    public static boolean isFullUri(String uri) {
        if(uri == null)
            return false;
        Uri parsedUri = Uri.parse(uri);
        return parsedUri.getScheme() != null && parsedUri.getAuthority() != null;
    }

    /**
     * When ActDlgExpIncm.isTreeAcceptable accepts the chosen tree, this takes persistable read and
     * write access so it lasts after restarts, saves the tree Uri through PrefMng and shows a
     * success message. Otherwise it returns false with no message.
     */
    public static boolean changeTreeFolder(Intent resIn,Activity act) {
        Uri treeUri = resIn.getData();

        if (ActDlgExpIncm.isTreeAcceptable(act, treeUri)) {
            act.getContentResolver().takePersistableUriPermission(treeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            PrefMng.saveFolderTree(act,treeUri.toString());
            MessDlg.simpleMess(act,act.getString(R.string.strDoneSuccessfully));
            return(true);
        } else {
            return(false);
        }
    }
}
