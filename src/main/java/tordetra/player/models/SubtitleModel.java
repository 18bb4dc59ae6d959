package tordetra.player.models;

import java.util.List;

/**
 * A fetched subtitle list: each entry's attributes list the files it can be downloaded as.
 */
public class SubtitleModel {
    public static class DataModel {
        private AttributesModel attributes;

        public AttributesModel getAttributesModel() { return attributes; }
    }

    public static class AttributesModel {
        private List<FileModel> files;

        public List<FileModel> getFileModels() { return files; }
    }

    public static class FileModel {
        private int file_id;

        public int getFile_id() { return file_id; }
    }
}
