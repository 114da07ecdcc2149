package com.melsalio.recovery.util;

import com.melsalio.recovery.bean.DocumentEnum;
import com.melsalio.recovery.bean.FileEnum;
import com.melsalio.recovery.bean.FilesItem;
import com.melsalio.recovery.bean.PictureCategory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The items of one tab of the scan screen: by the category taken from the path, or by the
 * document type taken from the suffix. "全部" keeps every item.
 */
public class FileFilters {

    public static CopyOnWriteArrayList<FilesItem> filterByCategory(String type, List<FilesItem> items) {
        CopyOnWriteArrayList<FilesItem> result = new CopyOnWriteArrayList<>();
        for (FilesItem item : items) {
            PictureCategory category = item.getCategory();
            if (FileEnum.ALL.getDoc().equals(type) || category != null && (category.string().equals(type)
                    || category == PictureCategory.Other && FileEnum.OTHERS.getDoc().equals(type))) {
                result.add(item);
            }
        }
        return result;
    }

    public static CopyOnWriteArrayList<FilesItem> filterByDocumentType(String type, List<FilesItem> items) {
        CopyOnWriteArrayList<FilesItem> result = new CopyOnWriteArrayList<>();
        for (FilesItem item : items) {
            if (DocumentEnum.ALL.getType().equals(type) || documentType(item.getFileEntity().getSuffix()).getType().equals(type)) {
                result.add(item);
            }
        }
        return result;
    }

    private static DocumentEnum documentType(String suffix) {
        switch (suffix == null ? "" : suffix) {
            case ".pdf":
                return DocumentEnum.PDF;
            case ".doc":
            case ".docx":
                return DocumentEnum.WORD;
            case ".xls":
            case ".xlsx":
                return DocumentEnum.EXCEL;
            case ".ppt":
            case ".pptx":
                return DocumentEnum.PPT;
            case ".zip":
            case ".rar":
                return DocumentEnum.ZIP;
            default:
                return DocumentEnum.OTHERS;
        }
    }
}
