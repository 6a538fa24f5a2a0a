/*
 * Combines the paths of the PathSource contents that precede it in a Lottie shape list into one
 * Path, following the MergePaths mode. absorbContent runs first and moves those earlier path
 * contents into contents. getPath then resets outputPath and either appends every path (MERGE) or
 * runs applyOp with a Path.Op. The three Path fields are reused across calls, so getPath returns
 * the same outputPath object each time and the next call overwrites its shape.
 */
package cn.evvitra.ad.inland.util;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Path.op, which applyOp uses, needs API level 19 (KITKAT).
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class PathMergeContent implements PathSource, PathProvider {

    /**
     * First path.
     */
    public final Path firstPath = new Path();
    /**
     * Paths after the first one.
     */
    public final Path otherPaths = new Path();
    /**
     * Output path.
     */
    public final Path outputPath = new Path();

    /**
     * Content paths.
     */
    public final List<PathSource> contents = new ArrayList<>();

    /**
     * Name.
     */
    public final String name;

    /**
     * Merge paths.
     */
    public final MergePaths mergePaths;


    /**
     * Constructor.
     */
    public PathMergeContent(MergePaths mergePaths) {
        this.name = mergePaths.getName();
        this.mergePaths = mergePaths;
    }

    /**
     * Merge all the paths in this content group.
     */
    public final void mergeAllPaths() {
        // MERGE only concatenates the contents' paths in list order, with no boolean operation.
        for (int i = 0; i < contents.size(); i++) {
            outputPath.addPath(contents.get(i).getPath());
        }
    }

    @Override
    public void absorbContent(ListIterator<Content> contentsBefore) {
        // Skip all the content after us in the incoming contents list. We want to absorb those items.
        while (contentsBefore.hasPrevious() && contentsBefore.previous() != this) {
            // Do nothing.
        }

        // Starting from our index, move the path contents out of the list and into our internal list.
        while (contentsBefore.hasPrevious()) {
            // Walking backward from this object, each PathSource is removed from the caller's list
            // and kept here, so contents ends up in reverse order, nearest item first; contents
            // that are not paths stay where they are.
            Content content = contentsBefore.previous();
            if (content instanceof PathSource) {
                contents.add((PathSource) content);
                contentsBefore.remove();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void applyOp(Path.Op op) {

        // Both work paths are cleared because applyOp runs on every getPath and addPath
        // accumulates.
        otherPaths.reset();
        firstPath.reset();

        // Index 0 is kept apart as the first operand; entries from the end down to index 1 are
        // gathered into otherPaths.
        for (int i = contents.size() - 1; i >= 1; i--) {
            PathSource content = contents.get(i);

            if (content instanceof GroupContent) {
                GroupContent pathGroup = (GroupContent) content;
                List<PathSource> paths = pathGroup.getPathList();

                for (int j = paths.size() - 1; j >= 0; j--) {
                    Path path = paths.get(j).getPath();
                    // The group matrix is applied in place to the Path returned by getPath, not to
                    // a copy.
                    path.transform(pathGroup.getTransformationMatrix());

                    otherPaths.addPath(path);
                }
            } else {
                otherPaths.addPath(content.getPath());
            }
        }

        // Every mode that reaches applyOp reads index 0, so at least one absorbed content is
        // expected; MERGE never reads it and works on an empty list.
        PathSource content = contents.get(0);

        if (content instanceof GroupContent) {
            GroupContent pathGroup = (GroupContent) content;
            List<PathSource> paths = pathGroup.getPathList();

            for (int j = 0; j < paths.size(); j++) {
                Path path = paths.get(j).getPath();
                path.transform(pathGroup.getTransformationMatrix());

                firstPath.addPath(path);
            }
        } else {
            firstPath.set(content.getPath());
        }

        // outputPath becomes firstPath combined with otherPaths; for example, SUBTRACT uses
        // REVERSE_DIFFERENCE, which keeps otherPaths minus firstPath.
        outputPath.op(firstPath, otherPaths, op);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        outputPath.reset();

        // A hidden merge returns the freshly reset, empty outputPath.
        if (mergePaths.isHidden()) {
            return outputPath;
        }

        switch (mergePaths.getMode()) {
            case MERGE:
                mergeAllPaths();
                break;
            case ADD:
                applyOp(Path.Op.UNION);
                break;
            case SUBTRACT:
                applyOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                applyOp(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                applyOp(Path.Op.XOR);
                break;
        }

        return outputPath;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contents.size(); i++) {
            // The same lists are forwarded to each absorbed content.
            contents.get(i).setContents(contentsBefore, contentsAfter);
        }
    }
}
